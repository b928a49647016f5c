/*
 * Routes failures to a ScopeCallback. Both accept overloads delegate to ErrorDispatch, and onError
 * hands the stored callback and each ErrorInfo to LiveHttpApi.onFetchError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveHttpFetchErrorHandler implements OnError {

    /**
     * This field is final and is stored without a null check, so every error from this handler
     * goes to this one callback.
     */
    public final ScopeCallback callback;

    public LiveHttpFetchErrorHandler(ScopeCallback scopeCallback) {
        callback = scopeCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    /**
     * Among the LiveHttpApi handlers, this one differs only in calling onFetchError.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onFetchError(callback, errorInfo);
    }
}
