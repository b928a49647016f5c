/*
 * Links OnError to the material API. The accept overloads pass this handler and their argument to
 * ErrorDispatch. onError hands the LifecycleCallback stored in the constructor and the ErrorInfo
 * to MaterialApi.onMaterialError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialErrorHandler4 implements OnError {

    /**
     * Final, so the lifecycle callback cannot change once the handler exists.
     */
    public final LifecycleCallback callback;

    public MaterialErrorHandler4(LifecycleCallback lifecycleCallback) {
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
        MaterialApi.onMaterialError(this.callback, errorInfo);
    }
}
