/*
 * Routes errors for one ApiCallback. onError passes each ErrorInfo and the stored callback to
 * UserHttpApi.dispatchApiError, and the accept overloads delegate to OnErrorDefaults with this
 * handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiErrorHandlerC1 implements OnError {
    public final ApiCallback apiCallback;

    public UserApiErrorHandlerC1(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        // There is no catch here, so whatever the static call throws leaves onError unchanged.
        UserHttpApi.dispatchApiError(apiCallback, info);
    }
}
