/*
 * Forwards errors for a LifecycleCallback to LiveHttpApi: accept overloads pass through
 * ErrorConsumerHelper, and onError calls LiveHttpApi.handleLiveLifecycleError with the stored
 * callback and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LiveLifecycleErrorHandler2 implements OnError {
    /**
     * Assigned once in the constructor and read by onError on each call.
     */
    public final LifecycleCallback callback;

    public LiveLifecycleErrorHandler2(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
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
        LiveHttpApi.handleLiveLifecycleError(this.callback, errorInfo);
    }
}
