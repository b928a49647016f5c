/*
 * Routes material update errors to their ApiCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * MaterialApi.onMaterialUpdateError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

/**
 * {@link OnError} that passes errors for an {@link ApiCallback} on to {@link MaterialApi}.
 */
public final class MaterialUpdateErrorHandler implements OnError {

    public final ApiCallback callback;

    public MaterialUpdateErrorHandler(ApiCallback callback) {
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
        // This targets a different MaterialApi method from MaterialErrorHandler2, with the same
        // callback type.
        MaterialApi.onMaterialUpdateError(callback, error);
    }
}
