package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

/**
 * Sends failures to MatchHttpApi.onMatchLifecycleError. Both accept overloads hand off to
 * ErrorDispatch with this instance.
 */
public final class MatchLifecycleErrorHandler implements OnError {

    public final LifecycleCallback callback;

    public MatchLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.onMatchLifecycleError(this.callback, errorInfo);
    }
}
