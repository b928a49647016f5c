/*
 * Routes user-service request failures to an ApiCallback: both accept overloads pass this handler
 * and their argument to ErrorDispatch, while onError hands the callback and the ErrorInfo to
 * UserHttpApi.reportApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiReportErrorHandler implements OnError {

    /**
     * Final and set only in the constructor, so every error reaches the same callback.
     */
    public final ApiCallback callback;

    public UserApiReportErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        UserHttpApi.reportApiError(callback, info);
    }
}
