/*
 * Adapts a ScopeCallback to OnError; it differs from MatchScopeErrorHandler3 in calling
 * MatchHttpApi.handleMatchScopeThirdError from onError, with accept overloads going to
 * ErrorConsumerHelper.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeThirdErrorHandler implements OnError {
    /**
     * Final, assigned in the constructor and handed on unchanged with each ErrorInfo.
     */
    public final ScopeCallback callback;

    public MatchScopeThirdErrorHandler(ScopeCallback scopeCallback) {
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
        MatchHttpApi.handleMatchScopeThirdError(this.callback, errorInfo);
    }
}
