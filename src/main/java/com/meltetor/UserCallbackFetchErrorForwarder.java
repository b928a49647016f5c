/*
 * Bridges an OnError callback to UserHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held ApiCallback and ErrorInfo to onUserFetchError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserCallbackFetchErrorForwarder implements OnError {
    /**
     * Set once in the constructor and shared with the handler on every error.
     */
    public final ApiCallback callback;

    public UserCallbackFetchErrorForwarder(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        UserHttpApi.onUserFetchError(this.callback, error);
    }
}
