/*
 * Connects one LifecycleCallback to OnError. onError passes each ErrorInfo with that callback to
 * UserHttpApi.notifyLifecycleError, and the two accept overloads hand this handler and their
 * argument to OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLifecycleErrorHandlerH0 implements OnError {
    public final LifecycleCallback lifecycleCallback;

    public UserLifecycleErrorHandlerH0(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        // The callback comes first and the info second, and neither is checked before the call.
        UserHttpApi.notifyLifecycleError(lifecycleCallback, info);
    }
}
