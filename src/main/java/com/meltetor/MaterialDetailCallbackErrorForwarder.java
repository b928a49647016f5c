/*
 * Bridges an OnError callback to MaterialApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held LifecycleCallback and ErrorInfo to
 * onMaterialDetailError rather than onMaterialError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialDetailCallbackErrorForwarder implements OnError {
    /**
     * Set once in the constructor and passed unchanged with each error.
     */
    public final LifecycleCallback callback;

    public MaterialDetailCallbackErrorForwarder(LifecycleCallback callback) {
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
        MaterialApi.onMaterialDetailError(this.callback, error);
    }
}
