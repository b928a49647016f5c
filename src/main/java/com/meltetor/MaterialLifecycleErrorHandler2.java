/*
 * Adapts a LifecycleCallback to the OnError interface; the callback, fixed at construction, goes
 * with every ErrorInfo to the static MaterialApi.U.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialLifecycleErrorHandler2 implements OnError {
    public final LifecycleCallback callback;

    public MaterialLifecycleErrorHandler2(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MaterialApi.U(callback, it);
    }
}
