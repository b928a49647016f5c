/*
 * Stateless OnError implementation for the user service. The accept overloads pass this handler
 * and their argument to OnErrorDefaults, and onError hands only the ErrorInfo to
 * UserHttpApi.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserErrorHandler3 implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.onRequestError(errorInfo);
    }
}
