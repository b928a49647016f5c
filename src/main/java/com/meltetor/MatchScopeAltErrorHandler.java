/*
 * Adapts a ScopeCallback to OnError; apart from calling MatchHttpApi.handleMatchScopeAltError in
 * onError, it matches MatchScopeErrorHandler3, with accept overloads going to ErrorConsumerHelper.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeAltErrorHandler implements OnError {
    /**
     * Final, assigned in the constructor and passed with each ErrorInfo to the static handler.
     */
    public final ScopeCallback callback;

    public MatchScopeAltErrorHandler(ScopeCallback scopeCallback) {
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
        MatchHttpApi.handleMatchScopeAltError(this.callback, errorInfo);
    }
}
