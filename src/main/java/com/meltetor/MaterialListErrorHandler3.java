/*
 * OnError handler for material list requests. Both accept methods delegate to ErrorDispatch with
 * this handler. onError calls MaterialApi.onMaterialListError with the stored ApiCallback and the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialListErrorHandler3 implements OnError {

    /**
     * Captured once and supplied to every onError call.
     */
    public final ApiCallback callback;

    public MaterialListErrorHandler3(ApiCallback apiCallback) {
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

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MaterialApi.onMaterialListError(this.callback, errorInfo);
    }
}
