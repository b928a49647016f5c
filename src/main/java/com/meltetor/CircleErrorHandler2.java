/*
 * Routes a failed circle request to its callback. Both accept overloads send this handler and the
 * value to ErrorDispatch, while onError passes the kept LifecycleCallback and the ErrorInfo to
 * CircleApi.onCircleError.
 */
package com.meltetor;

import cn.dalrelia.com.circle.model.api.CircleApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class CircleErrorHandler2 implements OnError {
    /**
     * Fixed at construction; each onError call reuses it, so one instance serves exactly one
     * callback.
     */
    public final LifecycleCallback callback;

    public CircleErrorHandler2(LifecycleCallback lifecycleCallback) {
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

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CircleApi.onCircleError(this.callback, errorInfo);
    }
}
