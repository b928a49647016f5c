/*
 * Forwards errors for one ScopeCallback to LiveHttpApi.onScopeError. The accept overloads defer to
 * ErrorConsumerHelper with this handler, and onError supplies the stored callback along with the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler5 implements OnError {
    /**
     * Final, so the same callback receives every error this instance handles.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorHandler5(ScopeCallback callback) {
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
        LiveHttpApi.onScopeError(callback, errorInfo);
    }
}
