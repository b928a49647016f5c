/*
 * Adapts an API callback to the OnError interface for the material API. Both accept overloads pass
 * this handler and the received object or throwable to ErrorDispatch. onError passes the stored
 * callback and the error info to notifyCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialCallbackErrorHandler implements OnError {

    /**
     * Set once in the constructor, so every error from this instance goes to the same callback.
     */
    public final ApiCallback callback;

    public MaterialCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.notifyCallbackError(callback, errorInfo);
    }
}
