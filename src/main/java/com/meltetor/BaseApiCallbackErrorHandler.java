/*
 * Adapts an ApiCallback to the OnError interface: each reported ErrorInfo is handed, together with
 * the stored callback, to the static BaseHttpApi.f.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class BaseApiCallbackErrorHandler implements OnError {
    /**
     * Final and set only by the constructor.
     */
    public final ApiCallback callback;

    public BaseApiCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        BaseHttpApi.f(callback, it);
    }
}
