/*
 * Sends main request failures to an ApiCallback. Each accept overload delegates to ErrorDispatch
 * with this handler, and onError passes the held callback and the ErrorInfo to
 * MainHttpApi.onMainRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

public final class MainHttpErrorHandler2 implements OnError {
    /**
     * Assigned once, so every failure this instance sees goes to this one callback.
     */
    public final ApiCallback callback;

    public MainHttpErrorHandler2(ApiCallback apiCallback) {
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
        MainHttpApi.onMainRequestError(this.callback, errorInfo);
    }
}
