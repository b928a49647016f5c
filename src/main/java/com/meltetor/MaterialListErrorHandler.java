/*
 * Wraps an ApiCallback for material list errors: accept overloads forward to ErrorConsumerHelper,
 * and onError passes the callback and the ErrorInfo to MaterialApi.handleMaterialListError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialListErrorHandler implements OnError {
    /**
     * Final, set once by the constructor and passed on with each ErrorInfo.
     */
    public final ApiCallback callback;

    public MaterialListErrorHandler(ApiCallback apiCallback) {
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
        MaterialApi.handleMaterialListError(this.callback, errorInfo);
    }
}
