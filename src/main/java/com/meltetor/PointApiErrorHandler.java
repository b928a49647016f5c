/*
 * Adapts an ApiCallback to the OnError interface. The accept overloads forward to
 * ErrorConsumerHelper with this instance, and onError passes the callback and the ErrorInfo to
 * PointManager.onPointError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.manager.PointManager;

public final class PointApiErrorHandler implements OnError {
    /**
     * Set once in the constructor and handed unchanged to every onError call.
     */
    public final ApiCallback callback;

    public PointApiErrorHandler(ApiCallback callback) {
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
        PointManager.onPointError(this.callback, errorInfo);
    }
}
