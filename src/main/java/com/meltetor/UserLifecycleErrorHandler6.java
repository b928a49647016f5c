/*
 * Ties a LifecycleCallback to UserHttpApi.onUserLifecycleError6: the accept overloads route this
 * handler and their argument into the OnErrorDefaults helpers, and onError passes the stored
 * callback plus the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * 需要将错误回调转发到 LifecycleCallback 的错误处理器。
 */
public final class UserLifecycleErrorHandler6 implements OnError {

    /**
     * Final and assigned only in the constructor, so each onError call forwards this same
     * callback.
     */
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandler6(LifecycleCallback callback) {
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
        UserHttpApi.onUserLifecycleError6(this.callback, error);
    }
}
