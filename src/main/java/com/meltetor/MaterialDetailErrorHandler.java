/*
 * Wraps an ApiCallback for material detail errors: accept overloads forward to
 * ErrorConsumerHelper, and onError passes the callback and the ErrorInfo to the static
 * MaterialApi.handleMaterialDetailError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialDetailErrorHandler implements OnError {
    /**
     * Final, set once by the constructor and handed unchanged to the static handler.
     */
    public final ApiCallback callback;

    public MaterialDetailErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.handleMaterialDetailError(this.callback, errorInfo);
    }
}
