/*
 * Routes request failures into UserHttpApi's callback error path. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the ErrorInfo and the stored ApiCallback to
 * UserHttpApi.handleApiCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiCallbackErrorHandler5 implements OnError {
    /**
     * Set only in the constructor, with no null check, and passed unchanged on every onError call
     * of this instance.
     */
    public final ApiCallback callback;

    public UserApiCallbackErrorHandler5(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.handleApiCallbackError(callback, errorInfo);
    }
}
