/*
 * Routes request failures into MaterialApi's lifecycle error path. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the ErrorInfo and the stored LifecycleCallback
 * to MaterialApi.handleLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialLifecycleErrorHandler3 implements OnError {
    /**
     * Assigned once in the constructor without a null check; every onError call on this instance
     * forwards this same callback.
     */
    public final LifecycleCallback callback;

    public MaterialLifecycleErrorHandler3(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.handleLifecycleError(callback, errorInfo);
    }
}
