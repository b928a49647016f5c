package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * Adapts an ApiCallback to OnError for user profile requests: accept overloads go to
 * ErrorConsumerHelper, and onError passes the callback and the ErrorInfo to
 * UserHttpApi.handleUserProfileError.
 */
public final class UserProfileErrorHandler implements OnError {
    /**
     * Final, set once in the constructor and handed on unchanged with each error.
     */
    public final ApiCallback callback;

    public UserProfileErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.handleUserProfileError(this.callback, errorInfo);
    }
}
