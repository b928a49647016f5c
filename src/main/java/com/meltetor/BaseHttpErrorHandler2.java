/*
 * Routes a failed request back to a lifecycle-bound callback. Both accept overloads pass this
 * handler and the value to ErrorDispatch, and onError hands the stored callback with the ErrorInfo
 * to BaseHttpApi.onLifecycleRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class BaseHttpErrorHandler2 implements OnError {
    /**
     * Final and assigned only in the constructor, so every error this instance handles goes to the
     * same callback.
     */
    public final LifecycleCallback callback;

    public BaseHttpErrorHandler2(LifecycleCallback lifecycleCallback) {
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
        BaseHttpApi.onLifecycleRequestError(this.callback, errorInfo);
    }
}
