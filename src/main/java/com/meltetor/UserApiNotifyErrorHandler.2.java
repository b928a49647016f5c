package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * Error handler that passes each ErrorInfo to UserHttpApi.notifyApiError with the ApiCallback
 * given at construction.
 */
public final class UserApiNotifyErrorHandler implements OnError {

    /**
     * Final and set only by the constructor; it is not null-checked before use.
     */
    public final ApiCallback callback;

    public UserApiNotifyErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * Both accept overloads hand this handler to ErrorDispatch; only onError varies.
     */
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
        UserHttpApi.notifyApiError(callback, info);
    }
}
