/*
 * Stateless OnError handler. Both accept overloads delegate to ErrorConsumerHelper with this
 * instance, and onError hands only the ErrorInfo to UserHttpApi.logUserError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserErrorLogger implements OnError {
    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // Holds no callback, so the ErrorInfo is the only thing passed on here.
        UserHttpApi.logUserError(errorInfo);
    }
}
