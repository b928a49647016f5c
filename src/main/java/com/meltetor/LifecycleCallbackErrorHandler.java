/*
 * Connects a LifecycleCallback to OnError: accept overloads go through ErrorConsumerHelper, and
 * onError hands the callback and the ErrorInfo to the static
 * MatchHttpApi.handleLifecycleCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LifecycleCallbackErrorHandler implements OnError {
    /**
     * Final reference captured at construction; within this class it is read only in onError.
     */
    public final LifecycleCallback callback;

    public LifecycleCallbackErrorHandler(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.handleLifecycleCallbackError(this.callback, errorInfo);
    }
}
