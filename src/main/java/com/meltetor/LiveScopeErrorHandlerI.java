/*
 * Links a ScopeCallback to LiveHttpApi.onLiveScopeErrorI: both accept overloads hand this handler
 * and their argument to the OnErrorDefaults helpers, and onError forwards the stored callback with
 * the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * live scope 回调错误转发适配器。
 */
public final class LiveScopeErrorHandlerI implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorHandlerI(ScopeCallback callback) {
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
        LiveHttpApi.onLiveScopeErrorI(this.callback, error);
    }
}
