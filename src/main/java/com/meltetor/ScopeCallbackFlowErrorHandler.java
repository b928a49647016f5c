package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Adapts a ScopeCallback to OnError; it differs from ScopeCallbackErrorHandler in calling
 * MatchHttpApi.handleScopeFlowError from onError, with accept overloads going to
 * ErrorConsumerHelper.
 */
public final class ScopeCallbackFlowErrorHandler implements OnError {
    /**
     * Final, assigned once and passed unchanged on every onError call.
     */
    public final ScopeCallback callback;

    public ScopeCallbackFlowErrorHandler(ScopeCallback scopeCallback) {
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
        MatchHttpApi.handleScopeFlowError(this.callback, errorInfo);
    }
}
