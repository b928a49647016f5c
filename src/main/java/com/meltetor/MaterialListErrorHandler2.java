/*
 * Routes material list failures to an ApiCallback. Both accept overloads go to ErrorDispatch with
 * this handler, while onError hands the stored callback and the ErrorInfo to
 * MaterialApi.onMaterialListError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialListErrorHandler2 implements OnError {
    /**
     * Final; one handler instance reports to exactly one ApiCallback.
     */
    public final ApiCallback callback;

    public MaterialListErrorHandler2(ApiCallback apiCallback) {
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
        MaterialApi.onMaterialListError(this.callback, errorInfo);
    }
}
