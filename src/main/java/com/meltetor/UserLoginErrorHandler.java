/*
 * Routes login failures to a LifecycleCallback. Both accept overloads delegate to ErrorDispatch
 * with this handler, and onError hands the kept callback and the ErrorInfo to
 * UserHttpApi.onUserLoginError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLoginErrorHandler implements OnError {
    /**
     * Final and constructor-assigned, so this handler never reports to another callback.
     */
    public final LifecycleCallback callback;

    public UserLoginErrorHandler(LifecycleCallback lifecycleCallback) {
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
        UserHttpApi.onUserLoginError(this.callback, errorInfo);
    }
}
