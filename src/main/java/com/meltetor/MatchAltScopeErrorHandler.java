/*
 * Routes match request errors to a ScopeCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * MatchHttpApi.onMatchAltScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * {@link OnError} that passes errors for a {@link ScopeCallback} on to {@link MatchHttpApi}.
 */
public final class MatchAltScopeErrorHandler implements OnError {

    public final ScopeCallback callback;

    public MatchAltScopeErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // This differs from the other MatchHttpApi scope handlers only in which static method it
        // calls.
        MatchHttpApi.onMatchAltScopeError(callback, error);
    }
}
