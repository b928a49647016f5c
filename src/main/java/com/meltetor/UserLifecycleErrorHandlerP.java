/*
 * Ties a LifecycleCallback to UserHttpApi.onUserLifecycleErrorP: the accept overloads route this
 * handler and their argument into the OnErrorDefaults helpers, and onError passes the stored
 * callback plus the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * 生命周期作用域错误回调适配器。
 */
public final class UserLifecycleErrorHandlerP implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandlerP(LifecycleCallback callback) {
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
        UserHttpApi.onUserLifecycleErrorP(this.callback, error);
    }
}
