/*
 * Turns an ApiCallback into an OnError. onError hands each ErrorInfo and the callback to
 * MatchHttpApi.notifyApiError, and the accept overloads call OnErrorDefaults with this handler
 * first.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

public final class MatchApiErrorHandlerT0 implements OnError {
    public final ApiCallback apiCallback;

    public MatchApiErrorHandlerT0(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        // The callback comes first and the info second, the same order as in the other OnError
        // handlers.
        MatchHttpApi.notifyApiError(apiCallback, info);
    }
}
