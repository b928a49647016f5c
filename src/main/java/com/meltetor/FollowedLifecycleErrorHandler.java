/*
 * Turns request failures into calls on FollowedHttpApi.handleRequestError, pairing each ErrorInfo
 * with the LifecycleCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, leaving onError as the class-specific step.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

/** Forwards errors to {@code FollowedHttpApi.handleRequestError} with the lifecycle callback. */
public final class FollowedLifecycleErrorHandler implements OnError {
    /**
     * Set once by the constructor and never reassigned; a null is not checked here and is
     * forwarded as is.
     */
    public final LifecycleCallback lifecycleCallback;

    public FollowedLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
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
        FollowedHttpApi.handleRequestError(lifecycleCallback, error);
    }
}
