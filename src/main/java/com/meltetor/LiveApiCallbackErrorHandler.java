/*
 * Connects one ApiCallback to LiveHttpApi. Both accept overloads forward to ErrorConsumerHelper
 * with this handler, and onError calls LiveHttpApi.onApiError with the stored callback and the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class LiveApiCallbackErrorHandler implements OnError {
    /**
     * Set once in the constructor, and onError passes it on unchanged for each error.
     */
    public final ApiCallback callback;

    public LiveApiCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onApiError(callback, errorInfo);
    }
}
