/*
 * Adapts errors for a LifecycleCallback. Both accept overloads pass this handler and their
 * argument to ErrorConsumerHelper, and onError hands the stored callback and the ErrorInfo to
 * BaseHttpApi.handleLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LifecycleBaseErrorHandler implements OnError {

    /**
     * Set once by the constructor and never null-checked here; every onError call reuses it.
     */
    public final LifecycleCallback lifecycleCallback;

    public LifecycleBaseErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        BaseHttpApi.handleLifecycleError(lifecycleCallback, e);
    }
}
