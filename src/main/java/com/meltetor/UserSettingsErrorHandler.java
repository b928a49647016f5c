/*
 * Routes settings request failures to an ApiCallback. The two accept overloads send this handler
 * to ErrorDispatch, and onError passes the held callback and the ErrorInfo to
 * UserHttpApi.onUserSettingsError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserSettingsErrorHandler implements OnError {
    /**
     * Set only by the constructor, so one handler always serves the same callback.
     */
    public final ApiCallback callback;

    public UserSettingsErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.onUserSettingsError(this.callback, errorInfo);
    }
}
