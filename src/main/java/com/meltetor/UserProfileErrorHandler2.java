/*
 * Sends user profile failures to an ApiCallback. Each accept overload defers to ErrorDispatch with
 * this handler, while onError passes the callback and the ErrorInfo to
 * UserHttpApi.onUserProfileError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserProfileErrorHandler2 implements OnError {
    /**
     * Fixed at construction; all errors from this instance reach this callback.
     */
    public final ApiCallback callback;

    public UserProfileErrorHandler2(ApiCallback apiCallback) {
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
        UserHttpApi.onUserProfileError(this.callback, errorInfo);
    }
}
