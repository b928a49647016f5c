/*
 * Binds one LifecycleCallback to MatchHttpApi. Raw objects and throwables both go to
 * ErrorConsumerHelper with this handler, and onError forwards the callback and the ErrorInfo to
 * MatchHttpApi.onLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class MatchLifecycleErrorHandler implements OnError {
    /**
     * Final and fixed at construction, so each error reaches the same callback.
     */
    public final LifecycleCallback callback;

    public MatchLifecycleErrorHandler(LifecycleCallback callback) {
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
        MatchHttpApi.onLifecycleError(callback, errorInfo);
    }
}
