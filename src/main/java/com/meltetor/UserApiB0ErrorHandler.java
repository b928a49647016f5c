/*
 * Adapts an OnError callback to one ApiCallback fixed at construction, so each ErrorInfo reaching
 * onError is passed with that callback to UserHttpApi.b0.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiB0ErrorHandler implements OnError {
    /**
     * Assigned once and never changed; every onError call reuses this same callback.
     */
    public final ApiCallback callback;

    public UserApiB0ErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.b0(callback, errorInfo);
    }
}
