/*
 * Bridges an OnError callback to FollowedHttpApi. Both accept overloads go through ErrorDispatch
 * with this instance, and onError hands the held LifecycleCallback and ErrorInfo to
 * onFollowedError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

public final class FollowedCallbackErrorForwarder implements OnError {
    /**
     * Set once in the constructor; a null here reaches the handler unchanged.
     */
    public final LifecycleCallback callback;

    public FollowedCallbackErrorForwarder(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        FollowedHttpApi.onFollowedError(this.callback, error);
    }
}
