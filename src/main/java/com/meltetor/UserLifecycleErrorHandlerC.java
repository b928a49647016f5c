/*
 * Adapts a lifecycle callback to the OnError interface. It differs from the other user lifecycle
 * handlers only in calling deliverLifecycleError from onError. Both accept overloads pass this
 * handler and the received value to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLifecycleErrorHandlerC implements OnError {

    /**
     * Assigned once in the constructor, so every error this handler forwards reaches the same
     * callback.
     */
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandlerC(LifecycleCallback callback) {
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
        UserHttpApi.deliverLifecycleError(callback, errorInfo);
    }
}
