/*
 * Stateless error handler for user-service requests: both accept overloads pass this handler and
 * their argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiRequestErrorHandler implements OnError {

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
        // No callback is held, so only the ErrorInfo reaches the static UserHttpApi method.
        UserHttpApi.onRequestError(info);
    }
}
