/*
 * Turns an ApiCallback into an OnError: the callback is captured at construction, and each error
 * is forwarded with it to the static CommonHttpApi.r.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.vm.CommonHttpApi;

public final class CommonApiCallbackErrorHandler implements OnError {
    public final ApiCallback callback;

    public CommonApiCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        CommonHttpApi.r(callback, it);
    }
}
