/*
 * Sends account request failures to an ApiCallback. Both accept overloads go through ErrorDispatch
 * with this handler, and onError passes the callback and the ErrorInfo to
 * UserHttpApi.onUserAccountError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserAccountErrorHandler2 implements OnError {
    /**
     * Final; one handler reports to one ApiCallback for its whole life.
     */
    public final ApiCallback callback;

    public UserAccountErrorHandler2(ApiCallback apiCallback) {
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
        UserHttpApi.onUserAccountError(this.callback, errorInfo);
    }
}
