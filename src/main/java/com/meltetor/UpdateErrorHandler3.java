/*
 * Routes update request failures to a LifecycleCallback. Each accept overload forwards to
 * ErrorDispatch with this handler, while onError passes the held callback and the ErrorInfo to
 * UpdateApi.onUpdateError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.update.UpdateApi;

public final class UpdateErrorHandler3 implements OnError {
    /**
     * Assigned only in the constructor, so every failure here reaches the same callback.
     */
    public final LifecycleCallback callback;

    public UpdateErrorHandler3(LifecycleCallback lifecycleCallback) {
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
        UpdateApi.onUpdateError(this.callback, errorInfo);
    }
}
