/*
 * Adapts a LifecycleCallback to the OnError interface. Both accept overloads forward their
 * argument and this instance to ErrorConsumerHelper, and onError passes the ErrorInfo with the
 * callback to FollowedHttpApi.onFollowedError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

public final class FollowedErrorHandler4 implements OnError {
    /**
     * Final and set in the constructor, so the same lifecycle callback is handed to every onError
     * call.
     */
    public final LifecycleCallback callback;

    public FollowedErrorHandler4(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.onFollowedError(this.callback, errorInfo);
    }
}
