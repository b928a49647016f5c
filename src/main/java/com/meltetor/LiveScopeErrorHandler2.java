/*
 * Routes live request errors to a ScopeCallback: both accept overloads delegate to OnErrorDefaults
 * with this handler, and onError passes the callback and ErrorInfo to the static
 * LiveHttpApi.onLiveScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * {@link OnError} that passes errors for a {@link ScopeCallback} on to {@link LiveHttpApi}.
 */
public final class LiveScopeErrorHandler2 implements OnError {

    public final ScopeCallback callback;

    public LiveScopeErrorHandler2(ScopeCallback callback) {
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
        // The callback is final, so every error this instance sees goes to the callback given at
        // construction.
        LiveHttpApi.onLiveScopeError(callback, error);
    }
}
