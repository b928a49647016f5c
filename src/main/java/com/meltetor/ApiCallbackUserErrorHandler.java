/*
 * Turns an ApiCallback into an OnError for user requests: both accept overloads pass their
 * argument to ErrorConsumerHelper, and onError hands the stored callback plus the ErrorInfo to
 * UserHttpApi.handleUserApiCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class ApiCallbackUserErrorHandler implements OnError {
    /**
     * Fixed at construction and passed unchanged on every onError call.
     */
    public final ApiCallback callback;

    public ApiCallbackUserErrorHandler(ApiCallback apiCallback) {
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
        UserHttpApi.handleUserApiCallbackError(this.callback, errorInfo);
    }
}
