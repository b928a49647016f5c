/*
 * Adapts OnError to InforMationHttpApi.onInformationApiError: the accept overloads delegate to the
 * OnErrorDefaults helpers with this handler and the incoming value or throwable, and onError gives
 * the stored ApiCallback and the ErrorInfo to that method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/**
 * 转发给 InforMationHttpApi 错误回调的适配器。
 */
public final class InformationApiErrorHandler implements OnError {

    /**
     * Fixed by the constructor; the same callback is passed on for every error this handler
     * receives.
     */
    public final ApiCallback callback;

    public InformationApiErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        InforMationHttpApi.onInformationApiError(this.callback, error);
    }
}
