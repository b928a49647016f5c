/*
 * Adapts errors for a ScopeCallback. Both accept overloads delegate to ErrorConsumerHelper with
 * this handler, and onError passes the stored callback and the ErrorInfo to
 * MatchHttpApi.consumeScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorSink implements OnError {

    /**
     * Assigned only in the constructor and reused for every consume call, with no null check here.
     */
    public final ScopeCallback scopeCallback;

    public MatchScopeErrorSink(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        MatchHttpApi.consumeScopeError(scopeCallback, e);
    }
}
