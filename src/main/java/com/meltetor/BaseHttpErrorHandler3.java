/*
 * Adapts a LifecycleCallback to the OnError interface. Both accept overloads hand this handler and
 * the incoming value to ErrorDispatch. onError passes the stored callback and the ErrorInfo to
 * BaseHttpApi.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class BaseHttpErrorHandler3 implements OnError {

    /**
     * Set once in the constructor, so every error this instance reports goes against the same
     * callback.
     */
    public final LifecycleCallback callback;

    public BaseHttpErrorHandler3(LifecycleCallback lifecycleCallback) {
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
        BaseHttpApi.onRequestError(this.callback, errorInfo);
    }
}
