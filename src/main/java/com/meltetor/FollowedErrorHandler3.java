/*
 * Ties a LifecycleCallback to the OnError interface. The accept overloads for objects and
 * throwables send this handler and the value to ErrorDispatch, and onError passes the callback and
 * ErrorInfo on to FollowedHttpApi.handleFollowedError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

public final class FollowedErrorHandler3 implements OnError {

    /**
     * Set once by the constructor and final, so the followed error handler always gets the same
     * lifecycle callback.
     */
    public final LifecycleCallback callback;

    public FollowedErrorHandler3(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.handleFollowedError(this.callback, errorInfo);
    }
}
