/*
 * Passes failures to LiveHttpApi.f0 together with the LifecycleCallback bound at construction; the
 * Object overload casts to Throwable, the Throwable overload wraps it in an ErrorInfo, and onError
 * makes the call.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

/**
 * LiveHttpApi 请求的错误回调转发类
 */
public final class LiveF0LifecycleErrorHandler implements OnError {
    public final LifecycleCallback lifecycleCallback;

    public LiveF0LifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Throws ClassCastException if o is not a Throwable, and no ErrorInfo is built in that
        // case.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.f0(lifecycleCallback, errorInfo);
    }
}
