/*
 * Stores an ApiCallback and, when onError fires, passes it with the ErrorInfo to the static
 * UserHttpApi.U1.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserRetryErrorHandler implements OnError {
    public final ApiCallback callback;

    public UserRetryErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        UserHttpApi.U1(callback, it);
    }
}
