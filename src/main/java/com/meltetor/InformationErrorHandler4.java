/*
 * Connects OnError to the information HTTP API. Both accept overloads forward this handler and
 * their argument to ErrorDispatch. onError calls InforMationHttpApi.onInformationError with the
 * ApiCallback stored at construction and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationErrorHandler4 implements OnError {

    /**
     * Held for the handler's lifetime and passed on each onError call.
     */
    public final ApiCallback callback;

    public InformationErrorHandler4(ApiCallback apiCallback) {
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
        InforMationHttpApi.onInformationError(this.callback, errorInfo);
    }
}
