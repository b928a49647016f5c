/*
 * Adapts errors for a ScopeCallback. Both accept overloads delegate to ErrorConsumerHelper with
 * this handler, and onError passes the stored callback and the ErrorInfo to
 * MatchHttpApi.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler7 implements OnError {

    public final ScopeCallback scopeCallback;

    public MatchScopeErrorHandler7(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    /**
     * A Throwable-typed argument binds to the next overload at compile time, and any other static
     * type arrives here.
     */
    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        MatchHttpApi.handleScopeError(scopeCallback, e);
    }
}
