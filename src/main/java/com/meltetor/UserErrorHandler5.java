/*
 * Adapts a LifecycleCallback to OnError. The accept overloads forward their argument and this
 * instance to ErrorConsumerHelper, and onError passes the callback and the ErrorInfo to
 * UserHttpApi.onUserError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserErrorHandler5 implements OnError {
    /**
     * Assigned once in the constructor, so each user error reaches this same lifecycle callback.
     */
    public final LifecycleCallback callback;

    public UserErrorHandler5(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.onUserError(this.callback, errorInfo);
    }
}
