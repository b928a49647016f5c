package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

/**
 * Sends failures to LiveHttpApi.onLiveLifecycleError. Both accept overloads hand off to
 * ErrorDispatch with this instance.
 */
public final class LiveLifecycleErrorHandler implements OnError {

    public final LifecycleCallback callback;

    public LiveLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onLiveLifecycleError(this.callback, errorInfo);
    }
}
