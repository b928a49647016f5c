/*
 * Connects general user request failures to an ApiCallback. The accept overloads hand this handler
 * to ErrorDispatch, and onError passes the stored callback and ErrorInfo to
 * UserHttpApi.onUserRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserHttpErrorHandler implements OnError {
    /**
     * Set once at construction; every error this instance handles goes here.
     */
    public final ApiCallback callback;

    public UserHttpErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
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
        UserHttpApi.onUserRequestError(this.callback, errorInfo);
    }
}
