/*
 * Adapts an API callback to the OnError interface. It has the same shape as the other live
 * callback handler, but onError goes to the live API's dispatchCallbackError. Both accept
 * overloads pass this handler and the incoming value to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class LiveCallbackErrorHandlerB implements OnError {

    /**
     * Assigned once in the constructor, so every error this instance forwards reaches the same
     * callback.
     */
    public final ApiCallback callback;

    public LiveCallbackErrorHandlerB(ApiCallback callback) {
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
        LiveHttpApi.dispatchCallbackError(callback, errorInfo);
    }
}
