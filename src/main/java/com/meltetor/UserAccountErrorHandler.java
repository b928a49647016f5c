/*
 * Routes user account errors to their ApiCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * UserHttpApi.onUserAccountError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * {@link OnError} that passes errors for an {@link ApiCallback} on to {@link UserHttpApi}.
 */
public final class UserAccountErrorHandler implements OnError {

    public final ApiCallback callback;

    public UserAccountErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // This differs from the other UserHttpApi ApiCallback handlers only in which static method
        // it calls.
        UserHttpApi.onUserAccountError(callback, error);
    }
}
