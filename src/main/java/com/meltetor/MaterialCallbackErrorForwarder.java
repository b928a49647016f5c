/*
 * Bridges an OnError callback to MaterialApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held LifecycleCallback and ErrorInfo to onMaterialError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialCallbackErrorForwarder implements OnError {
    /**
     * Final reference; a null given to the constructor reaches the handler as is.
     */
    public final LifecycleCallback callback;

    public MaterialCallbackErrorForwarder(LifecycleCallback callback) {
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
    public final void onError(ErrorInfo error) {
        MaterialApi.onMaterialError(this.callback, error);
    }
}
