/*
 * Wraps an ApiCallback for MatchHttpApi error handling: accept overloads forward to
 * ErrorConsumerHelper, and onError passes the callback and the ErrorInfo to
 * MatchHttpApi.handleMatchApiCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class MatchApiCallbackErrorHandler implements OnError {
    /**
     * Set once by the constructor and supplied unchanged as the first argument to the static
     * handler.
     */
    public final ApiCallback callback;

    public MatchApiCallbackErrorHandler(ApiCallback apiCallback) {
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
        MatchHttpApi.handleMatchApiCallbackError(this.callback, errorInfo);
    }
}
