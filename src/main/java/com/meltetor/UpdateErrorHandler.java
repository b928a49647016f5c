/*
 * Routes update request errors to their LifecycleCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * UpdateApi.onUpdateError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.update.UpdateApi;

/**
 * {@link OnError} that passes errors for a {@link LifecycleCallback} on to {@link UpdateApi}.
 */
public final class UpdateErrorHandler implements OnError {

    public final LifecycleCallback callback;

    public UpdateErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The callback captured at construction is passed explicitly because the target is static.
        UpdateApi.onUpdateError(callback, error);
    }
}
