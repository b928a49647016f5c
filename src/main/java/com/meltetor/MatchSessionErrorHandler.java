/*
 * Connects session request failures to a ScopeCallback. Both accept overloads pass through
 * ErrorDispatch with this handler, and onError hands the stored callback and the ErrorInfo to
 * MatchHttpApi.onMatchSessionError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchSessionErrorHandler implements OnError {
    /**
     * Set once in the constructor; every error on this instance reaches this callback.
     */
    public final ScopeCallback callback;

    public MatchSessionErrorHandler(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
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
        MatchHttpApi.onMatchSessionError(this.callback, errorInfo);
    }
}
