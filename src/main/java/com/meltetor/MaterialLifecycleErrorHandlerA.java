/*
 * Connects one LifecycleCallback to OnError. onError passes each ErrorInfo, together with that
 * callback, to MaterialApi.notifyLifecycleError, and the two accept overloads delegate to
 * OnErrorDefaults with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialLifecycleErrorHandlerA implements OnError {
    /**
     * Set once in the constructor and final, so every error this instance handles goes out with
     * the same callback.
     */
    public final LifecycleCallback lifecycleCallback;

    public MaterialLifecycleErrorHandlerA(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.notifyLifecycleError(lifecycleCallback, info);
    }
}
