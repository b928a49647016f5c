/*
 * Turns request failures into calls on LiveHttpApi.handleScopeRequestError rather than
 * handleRequestError, pairing each ErrorInfo with the ScopeCallback fixed at construction. Both
 * accept overloads hand their input to OnErrorDefaults together with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

/** Forwards errors to {@code LiveHttpApi.handleScopeRequestError} with the scope callback. */
public final class LiveHttpScopeErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches LiveHttpApi unchecked.
     */
    public final ScopeCallback scopeCallback;

    public LiveHttpScopeErrorHandler(ScopeCallback scopeCallback) {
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
        LiveHttpApi.handleScopeRequestError(scopeCallback, error);
    }
}
