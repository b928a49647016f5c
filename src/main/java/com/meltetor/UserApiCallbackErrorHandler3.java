/*
 * Adapts an ApiCallback to OnError; onError calls the static UserHttpApi.I0 with the stored
 * callback and the received ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiCallbackErrorHandler3 implements OnError {
    public final ApiCallback callback;

    public UserApiCallbackErrorHandler3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        UserHttpApi.I0(callback, it);
    }
}
