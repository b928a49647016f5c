/*
 * Routes request failures into PersonalHttpApi's UI error path. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the ErrorInfo and the stored OnUICallback to
 * PersonalHttpApi.handleUiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalUiErrorHandler4 implements OnError {
    /**
     * Fixed at construction with no null check, and passed unchanged on every onError call.
     */
    public final OnUICallback callback;

    public PersonalUiErrorHandler4(OnUICallback callback) {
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
        PersonalHttpApi.handleUiError(callback, errorInfo);
    }
}
