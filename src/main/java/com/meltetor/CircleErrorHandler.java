/*
 * Adapts one stored ScopeCallback to the OnError contract. Both accept overloads hand their
 * argument and this handler to ErrorConsumerHelper, while onError passes that callback with the
 * ErrorInfo to CircleApi.onCircleError.
 */
package com.meltetor;

import cn.dalrelia.com.circle.model.api.CircleApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class CircleErrorHandler implements OnError {
    /**
     * Final and set once, so every error this instance handles reaches the same callback.
     */
    public final ScopeCallback callback;

    public CircleErrorHandler(ScopeCallback callback) {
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
        CircleApi.onCircleError(callback, errorInfo);
    }
}
