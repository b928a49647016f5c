/*
 * Bridges an OnError callback to LiveHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held LifecycleCallback and ErrorInfo to
 * onLiveLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LiveCallbackErrorForwarder implements OnError {
    /**
     * Final reference; a null given to the constructor reaches the handler as is.
     */
    public final LifecycleCallback callback;

    public LiveCallbackErrorForwarder(LifecycleCallback callback) {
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
        LiveHttpApi.onLiveLifecycleError(this.callback, error);
    }
}
