/*
 * Adapts a lifecycle callback to the OnError interface for the user HTTP API. Both accept
 * overloads pass this handler and the received object or throwable to ErrorDispatch. onError
 * passes the stored callback and the error info to notifyLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLifecycleErrorHandler implements OnError {

    /**
     * Assigned once in the constructor, so every error from this instance reaches the same
     * callback.
     */
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyLifecycleError(callback, errorInfo);
    }
}
