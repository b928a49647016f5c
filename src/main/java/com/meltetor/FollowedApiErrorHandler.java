/*
 * Forwards OnError failures to FollowedHttpApi.onFollowedApiError: the accept overloads give this
 * handler and their argument to the OnErrorDefaults helpers, and onError sends the held
 * ApiCallback along with the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

/**
 * FollowedHttpApi 统一错误处理适配器。
 */
public final class FollowedApiErrorHandler implements OnError {

    /**
     * Set once in the constructor; every forwarded error carries this same callback.
     */
    public final ApiCallback callback;

    public FollowedApiErrorHandler(ApiCallback callback) {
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
        FollowedHttpApi.onFollowedApiError(this.callback, error);
    }
}
