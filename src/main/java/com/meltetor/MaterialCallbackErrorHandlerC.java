/*
 * Adapts an API callback to the OnError interface. It differs from the other material handlers
 * only in calling deliverCallbackError from onError. Both accept overloads pass this handler and
 * the received value to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialCallbackErrorHandlerC implements OnError {

    /**
     * Assigned once in the constructor, so every error this handler reports reaches the same
     * callback.
     */
    public final ApiCallback callback;

    public MaterialCallbackErrorHandlerC(ApiCallback callback) {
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
        MaterialApi.deliverCallbackError(callback, errorInfo);
    }
}
