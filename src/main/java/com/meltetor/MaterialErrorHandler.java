/*
 * Turns request failures into calls on MaterialApi.handleRequestError, pairing each ErrorInfo with
 * the LifecycleCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

/** Forwards errors to {@code MaterialApi.handleRequestError}. */
public final class MaterialErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches MaterialApi unchecked.
     */
    public final LifecycleCallback lifecycleCallback;

    public MaterialErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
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
        MaterialApi.handleRequestError(lifecycleCallback, error);
    }
}
