/*
 * Turns request failures into calls on ImHttpApi.handleRequestError, pairing each ErrorInfo with
 * the ScopeCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.im.ImHttpApi;

/** SAM handler that forwards IM failures to {@code ImHttpApi.handleRequestError}. */
public final class ImErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null is forwarded to ImHttpApi unchecked.
     */
    public final ScopeCallback scopeCallback;

    public ImErrorHandler(ScopeCallback scopeCallback) {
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
        ImHttpApi.handleRequestError(scopeCallback, error);
    }
}
