/*
 * Sends match detail failures to a ScopeCallback. The accept overloads route through ErrorDispatch
 * with this handler, and onError passes the kept callback and the ErrorInfo to
 * MatchHttpApi.onMatchDetailError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchDetailErrorHandler3 implements OnError {
    /**
     * Fixed at construction so that one handler always reports to the same scope callback.
     */
    public final ScopeCallback callback;

    public MatchDetailErrorHandler3(ScopeCallback scopeCallback) {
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
        MatchHttpApi.onMatchDetailError(this.callback, errorInfo);
    }
}
