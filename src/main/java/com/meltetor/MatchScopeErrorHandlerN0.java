/*
 * Keeps one ScopeCallback for OnError use. onError delivers each ErrorInfo with it through
 * MatchHttpApi.deliverScopeError, and both accept overloads forward to OnErrorDefaults with this
 * handler as first argument.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandlerN0 implements OnError {
    public final ScopeCallback scopeCallback;

    /**
     * The constructor only stores the callback, and no call is made until onError runs.
     */
    public MatchScopeErrorHandlerN0(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        MatchHttpApi.deliverScopeError(scopeCallback, info);
    }
}
