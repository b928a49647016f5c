/*
 * Wraps a ScopeCallback as an OnError. The two accept overloads route this handler and their
 * argument via ErrorDispatch, while onError gives the callback and ErrorInfo to
 * MatchHttpApi.handleMatchScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler9 implements OnError {

    /**
     * Assigned only by the constructor and final; every error this instance handles reaches this
     * callback.
     */
    public final ScopeCallback callback;

    public MatchScopeErrorHandler9(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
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
        MatchHttpApi.handleMatchScopeError(this.callback, errorInfo);
    }
}
