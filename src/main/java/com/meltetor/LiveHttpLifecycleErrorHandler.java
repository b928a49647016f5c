/*
 * Routes failures to a LifecycleCallback rather than a ScopeCallback. Both accept overloads
 * delegate to ErrorDispatch, and onError hands the stored callback and each ErrorInfo to
 * LiveHttpApi.onLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LiveHttpLifecycleErrorHandler implements OnError {

    /**
     * This field is final and is stored without a null check, so every error from this handler
     * goes to this one callback.
     */
    public final LifecycleCallback callback;

    public LiveHttpLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        callback = lifecycleCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    /**
     * This is the only LiveHttpApi handler that takes a LifecycleCallback.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onLifecycleError(callback, errorInfo);
    }
}
