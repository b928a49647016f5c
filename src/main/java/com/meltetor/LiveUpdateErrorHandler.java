/*
 * Adapts a ScopeCallback to OnError. Both accept overloads go through ErrorConsumerHelper with
 * this handler, while onError passes the stored callback and the ErrorInfo to
 * LiveHttpApi.onLiveUpdateError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveUpdateErrorHandler implements OnError {
    /**
     * Set once by the constructor and reused for each update error this handler reports.
     */
    public final ScopeCallback callback;

    public LiveUpdateErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.onLiveUpdateError(this.callback, errorInfo);
    }
}
