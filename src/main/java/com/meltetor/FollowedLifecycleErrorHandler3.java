/*
 * Routes errors of a followed-data request to its LifecycleCallback: both accept overloads
 * delegate to OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to
 * the static FollowedHttpApi.onFollowedRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

/**
 * {@link OnError} that passes errors for a {@link LifecycleCallback} on to {@link FollowedHttpApi}.
 */
public final class FollowedLifecycleErrorHandler3 implements OnError {

    public final LifecycleCallback callback;

    public FollowedLifecycleErrorHandler3(LifecycleCallback callback) {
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
        // The callback is final and set in the constructor, so every error reaches the same
        // callback.
        FollowedHttpApi.onFollowedRequestError(callback, error);
    }
}
