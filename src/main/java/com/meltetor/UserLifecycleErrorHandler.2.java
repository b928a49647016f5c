package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * Sends failures to UserHttpApi.onUserLifecycleError. Both accept overloads hand off to
 * ErrorDispatch with this instance.
 */
public final class UserLifecycleErrorHandler implements OnError {

    public final LifecycleCallback callback;

    public UserLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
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
        UserHttpApi.onUserLifecycleError(this.callback, errorInfo);
    }
}
