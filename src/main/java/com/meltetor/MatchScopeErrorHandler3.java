/*
 * Adapts a ScopeCallback to OnError: accept overloads go to ErrorConsumerHelper, and onError
 * passes the stored callback and the ErrorInfo to MatchHttpApi.handleMatchScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler3 implements OnError {
    /**
     * Final, assigned in the constructor and handed on unchanged with each ErrorInfo.
     */
    public final ScopeCallback callback;

    public MatchScopeErrorHandler3(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.handleMatchScopeError(this.callback, errorInfo);
    }
}
