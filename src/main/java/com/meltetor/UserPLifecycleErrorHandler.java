/*
 * Passes request failures to UserHttpApi.P with the LifecycleCallback captured at construction:
 * accept(Object) casts to Throwable, accept(Throwable) builds an ErrorInfo through
 * ErrorConsumerHelper, and onError makes the call.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * UserHttpApi 请求的错误回调转发类
 */
public final class UserPLifecycleErrorHandler implements OnError {
    /**
     * Set once and handed unchanged to UserHttpApi.P with every error.
     */
    public final LifecycleCallback lifecycleCallback;

    public UserPLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }


    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.P(lifecycleCallback, errorInfo);
    }
}
