/*
 * Bridges an ApiCallback to OnError; each ErrorInfo it receives is sent with the captured callback
 * to the static MaterialApi.c0.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiCallbackErrorHandler implements OnError {
    public final ApiCallback callback;

    public MaterialApiCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MaterialApi.c0(callback, it);
    }
}
