/*
 * Routes refresh failures to an ApiCallback. Both accept overloads delegate to ErrorDispatch, and
 * onError hands the stored callback and each ErrorInfo to MaterialApi.onRefreshError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiRefreshErrorHandler implements OnError {

    /**
     * This field is final and is stored without a null check, so every error from this handler
     * goes to this one callback.
     */
    public final ApiCallback callback;

    public MaterialApiRefreshErrorHandler(ApiCallback apiCallback) {
        callback = apiCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    /**
     * This differs from MaterialApiErrorHandler only in calling onRefreshError instead of
     * onRequestError.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.onRefreshError(callback, errorInfo);
    }
}
