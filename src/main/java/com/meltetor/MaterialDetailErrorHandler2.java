/*
 * Routes material detail failures to an ApiCallback. The accept overloads delegate to
 * ErrorDispatch with this handler, and onError passes the callback and the ErrorInfo to
 * MaterialApi.onMaterialDetailError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialDetailErrorHandler2 implements OnError {
    /**
     * Assigned in the constructor only, so every failure this handler sees reaches the same
     * callback.
     */
    public final ApiCallback callback;

    public MaterialDetailErrorHandler2(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.onMaterialDetailError(this.callback, errorInfo);
    }
}
