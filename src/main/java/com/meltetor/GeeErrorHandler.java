/*
 * Adapts a LifecycleCallback into an OnError. Both accept overloads route this handler and their
 * argument through ErrorDispatch, and onError delivers the stored callback with the ErrorInfo to
 * GeeApi.handleGeeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.gee.GeeApi;

public final class GeeErrorHandler implements OnError {

    /**
     * Final and assigned only in the constructor, so every call to onError uses this callback.
     */
    public final LifecycleCallback callback;

    public GeeErrorHandler(LifecycleCallback lifecycleCallback) {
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
        GeeApi.handleGeeError(this.callback, errorInfo);
    }
}
