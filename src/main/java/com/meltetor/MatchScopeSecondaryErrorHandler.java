/*
 * Adapts a ScopeCallback to OnError; it differs from MatchScopeErrorHandler3 in calling
 * MatchHttpApi.handleMatchScopeSecondaryError from onError, with accept overloads going to
 * ErrorConsumerHelper.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeSecondaryErrorHandler implements OnError {
    /**
     * Final, assigned in the constructor and handed on unchanged as the first argument with each
     * ErrorInfo.
     */
    public final ScopeCallback callback;

    public MatchScopeSecondaryErrorHandler(ScopeCallback scopeCallback) {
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
        MatchHttpApi.handleMatchScopeSecondaryError(this.callback, errorInfo);
    }
}
