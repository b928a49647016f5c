/*
 * Routes errors for one ApiCallback. onError passes each ErrorInfo, paired with the stored
 * callback, to LiveHttpApi.notifyApiError, and the two accept overloads delegate to
 * OnErrorDefaults with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class LiveApiErrorHandlerS1 implements OnError {
    /**
     * Fixed at construction, so every onError call on this instance passes the same callback.
     */
    public final ApiCallback apiCallback;

    public LiveApiErrorHandlerS1(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        LiveHttpApi.notifyApiError(apiCallback, info);
    }
}
