/*
 * Ties a LifecycleCallback to UserHttpApi.onUserLifecycleErrorV: the accept overloads route this
 * handler and their argument into the OnErrorDefaults helpers, and onError passes the stored
 * callback plus the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * 生命周期回调错误处理器。
 */
public final class UserLifecycleErrorHandlerV implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandlerV(LifecycleCallback callback) {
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
        UserHttpApi.onUserLifecycleErrorV(this.callback, error);
    }
}
