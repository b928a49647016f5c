/*
 * Hands ScopeCallback errors to LiveHttpApi: both accept overloads go to ErrorConsumerHelper, and
 * onError passes the stored callback and the ErrorInfo to LiveHttpApi.handleLiveScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler3 implements OnError {
    /**
     * Final, so every error from this instance goes to the same callback.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorHandler3(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.handleLiveScopeError(this.callback, errorInfo);
    }
}
