/*
 * Adapts a scope callback to the OnError interface for the live HTTP API. Both accept overloads
 * pass this handler and the received value to ErrorDispatch. onError passes the stored callback
 * and the error info to notifyScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler implements OnError {

    /**
     * Assigned once in the constructor, so every error from this instance reaches the same
     * callback.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorHandler(ScopeCallback callback) {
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
        LiveHttpApi.notifyScopeError(callback, errorInfo);
    }
}
