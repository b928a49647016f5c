/*
 * Stores an ApiCallback and implements OnError by passing it, together with each ErrorInfo, to the
 * static MaterialApi.C.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiErrorHandler3 implements OnError {
    public final ApiCallback callback;

    public MaterialApiErrorHandler3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MaterialApi.C(callback, it);
    }
}
