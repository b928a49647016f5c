/*
 * Bridges an OnError callback to LiveHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held ScopeCallback and ErrorInfo to onLiveError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorForwarder implements OnError {
    /**
     * Set once in the constructor and shared with the handler on every error.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorForwarder(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        LiveHttpApi.onLiveError(this.callback, error);
    }
}
