/*
 * Connects an ApiCallback to common request failures. The accept overloads defer to ErrorDispatch
 * with this handler, and onError hands the callback plus the ErrorInfo to
 * CommonHttpApi.onCommonRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.vm.CommonHttpApi;

public final class CommonErrorHandler3 implements OnError {
    /**
     * Never reassigned after the constructor, so all errors from this instance reach the same
     * ApiCallback.
     */
    public final ApiCallback callback;

    public CommonErrorHandler3(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CommonHttpApi.onCommonRequestError(this.callback, errorInfo);
    }
}
