/*
 * Adapts an OnError callback with no fields, forwarding each ErrorInfo from onError straight to
 * the static UserHttpApi.O0.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiO0ErrorHandler implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // Nothing is captured, so the call depends only on the ErrorInfo passed in.
        UserHttpApi.O0(errorInfo);
    }
}
