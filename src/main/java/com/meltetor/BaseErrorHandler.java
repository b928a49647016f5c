/*
 * Adapts an ApiCallback to the OnError interface. Both accept overloads hand this handler and
 * their argument to ErrorDispatch, and onError sends the stored callback plus the ErrorInfo to
 * BaseHttpApi.handleBaseError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class BaseErrorHandler implements OnError {

    /**
     * Final and set only in the constructor, so every error this instance handles reaches the same
     * callback.
     */
    public final ApiCallback callback;

    public BaseErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        BaseHttpApi.handleBaseError(this.callback, errorInfo);
    }
}
