/*
 * Ties live request failures to a ScopeCallback. The accept overloads forward through
 * ErrorDispatch with this handler, and onError passes the stored callback and the ErrorInfo to
 * LiveHttpApi.onLiveRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveHttpErrorHandler2 implements OnError {
    /**
     * Final and set in the constructor, so the same scope callback receives every error from this
     * instance.
     */
    public final ScopeCallback callback;

    public LiveHttpErrorHandler2(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onLiveRequestError(this.callback, errorInfo);
    }
}
