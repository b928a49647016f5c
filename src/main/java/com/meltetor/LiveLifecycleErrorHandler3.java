/*
 * Adapts OnError to a LifecycleCallback for the live API. Both accept overloads hand this handler
 * and their argument to OnErrorDefaults, and onError sends the stored callback and the ErrorInfo
 * to LiveHttpApi.onLifecycleCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;

public final class LiveLifecycleErrorHandler3 implements OnError {
    /**
     * Final, so the callback given to the constructor is the one reported to.
     */
    public final LifecycleCallback lifecycleCallback;

    public LiveLifecycleErrorHandler3(LifecycleCallback lifecycleCallback) {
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
        LiveHttpApi.onLifecycleCallbackError(lifecycleCallback, errorInfo);
    }
}
