/*
 * Ties an ApiCallback to the OnError interface. Each accept overload forwards this handler and its
 * argument to ErrorDispatch, and onError passes the callback and ErrorInfo to
 * MaterialApi.handleMaterialDetailError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialDetailErrorHandler3 implements OnError {

    /**
     * Assigned once at construction and final; the material detail error handler always receives
     * this callback.
     */
    public final ApiCallback callback;

    public MaterialDetailErrorHandler3(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.handleMaterialDetailError(this.callback, errorInfo);
    }
}
