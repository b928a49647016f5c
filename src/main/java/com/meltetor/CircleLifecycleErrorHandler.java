/*
 * Adapts OnError to one LifecycleCallback. Both accept overloads hand this handler and their
 * argument to OnErrorDefaults, and onError passes the stored callback with the ErrorInfo to
 * CircleApi.onLifecycleCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.circle.model.api.CircleApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class CircleLifecycleErrorHandler implements OnError {
    /**
     * Final and set only by the constructor, so every onError call reports to the same callback.
     */
    public final LifecycleCallback lifecycleCallback;

    public CircleLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CircleApi.onLifecycleCallbackError(lifecycleCallback, errorInfo);
    }
}
