/*
 * Turns request failures into calls on MatchHttpApi.handleScopeError, pairing each ErrorInfo with
 * the ScopeCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/** SAM handler that forwards failures to {@code MatchHttpApi.handleScopeError}. */
public final class MatchHandleScopeErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches MatchHttpApi unchecked.
     */
    public final ScopeCallback scopeCallback;

    public MatchHandleScopeErrorHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        MatchHttpApi.handleScopeError(scopeCallback, error);
    }
}
