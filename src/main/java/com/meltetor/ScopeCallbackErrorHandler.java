package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Adapts a ScopeCallback to OnError: accept overloads forward to ErrorConsumerHelper, and onError
 * hands the stored callback and the ErrorInfo to MatchHttpApi.handleScopeCallbackError.
 */
public final class ScopeCallbackErrorHandler implements OnError {
    /**
     * Final, assigned once and passed unchanged on every onError call.
     */
    public final ScopeCallback callback;

    public ScopeCallbackErrorHandler(ScopeCallback scopeCallback) {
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
        MatchHttpApi.handleScopeCallbackError(this.callback, errorInfo);
    }
}
