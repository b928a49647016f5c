/*
 * Adapts an API callback to the OnError interface for the personal HTTP API. Both accept overloads
 * pass this handler and the incoming value to ErrorDispatch. onError passes the stored callback
 * and the error info to notifyCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalCallbackErrorHandler implements OnError {

    /**
     * Set once in the constructor, so every error reported by this handler goes to the same
     * callback.
     */
    public final ApiCallback callback;

    public PersonalCallbackErrorHandler(ApiCallback callback) {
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
        PersonalHttpApi.notifyCallbackError(callback, errorInfo);
    }
}
