/*
 * Bridges an OnError callback to LiveHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held ScopeCallback and ErrorInfo to onLiveFetchError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeFetchErrorForwarder implements OnError {
    /**
     * Final reference that is passed unchanged alongside each error.
     */
    public final ScopeCallback callback;

    public LiveScopeFetchErrorForwarder(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        LiveHttpApi.onLiveFetchError(this.callback, error);
    }
}
