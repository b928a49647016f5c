/*
 * Adapts OnError to UserHttpApi.onUserApiError3: both accept overloads pass this handler and their
 * argument to the OnErrorDefaults helpers, and onError hands the stored ApiCallback plus the
 * ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * 用户接口错误回调适配器。
 */
public final class UserApiErrorHandler3 implements OnError {

    /**
     * Set once by the constructor and reused for every forwarded error.
     */
    public final ApiCallback callback;

    public UserApiErrorHandler3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        UserHttpApi.onUserApiError3(this.callback, error);
    }
}
