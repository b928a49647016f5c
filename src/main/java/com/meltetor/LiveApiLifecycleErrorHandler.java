/*
 * Routes live-stream request failures to a LifecycleCallback: both accept overloads pass this
 * handler and their argument to ErrorDispatch, while onError hands the callback and the ErrorInfo
 * to LiveHttpApi.notifyLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LiveApiLifecycleErrorHandler implements OnError {

    /**
     * Holds a LifecycleCallback rather than a ScopeCallback, so the lifecycle-specific LiveHttpApi
     * entry point receives it.
     */
    public final LifecycleCallback callback;

    public LiveApiLifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        LiveHttpApi.notifyLifecycleError(callback, info);
    }
}
