/*
 * Turns request failures into calls on MicroVideoApi.handleRequestError, pairing each ErrorInfo
 * with the ScopeCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

/** Forwards errors to {@code MicroVideoApi.handleRequestError}. */
public final class MicroVideoErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches MicroVideoApi unchecked.
     */
    public final ScopeCallback scopeCallback;

    public MicroVideoErrorHandler(ScopeCallback scopeCallback) {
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
        MicroVideoApi.handleRequestError(scopeCallback, error);
    }
}
