/*
 * Lets a LifecycleCallback act as OnError: the callback is stored in a final field and forwarded
 * with each ErrorInfo to the static UserHttpApi.n0.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLifecycleErrorHandler5 implements OnError {
    public final LifecycleCallback callback;

    public UserLifecycleErrorHandler5(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        UserHttpApi.n0(callback, it);
    }
}
