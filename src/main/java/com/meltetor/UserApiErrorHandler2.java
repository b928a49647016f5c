/*
 * Keeps an ApiCallback and, on each error, passes it and the ErrorInfo to the static
 * UserHttpApi.e1.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiErrorHandler2 implements OnError {
    public final ApiCallback callback;

    public UserApiErrorHandler2(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        UserHttpApi.e1(callback, it);
    }
}
