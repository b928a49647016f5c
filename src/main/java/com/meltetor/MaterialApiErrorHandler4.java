/*
 * Routes request failures into MaterialApi's callback error path. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the ErrorInfo and the stored ApiCallback to
 * MaterialApi.handleApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiErrorHandler4 implements OnError {
    /**
     * Fixed at construction with no null check, and passed unchanged to every onError call.
     */
    public final ApiCallback callback;

    public MaterialApiErrorHandler4(ApiCallback callback) {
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
        MaterialApi.handleApiError(callback, errorInfo);
    }
}
