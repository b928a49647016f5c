/*
 * Adapts OnError to an ApiCallback for the material API. Both accept overloads hand this handler
 * and their argument to OnErrorDefaults, and onError passes the stored callback and ErrorInfo to
 * MaterialApi.reportApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiErrorHandlerB implements OnError {
    public final ApiCallback apiCallback;

    public MaterialApiErrorHandlerB(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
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
        // This call is the only difference from MaterialApiErrorHandler2, which targets
        // dispatchApiError instead.
        MaterialApi.reportApiError(apiCallback, errorInfo);
    }
}
