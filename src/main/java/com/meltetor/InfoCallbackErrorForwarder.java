/*
 * Bridges an OnError callback to InfoHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held ScopeCallback and ErrorInfo to onInfoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoCallbackErrorForwarder implements OnError {
    /**
     * Final reference that is shared with the handler on every error.
     */
    public final ScopeCallback callback;

    public InfoCallbackErrorForwarder(ScopeCallback callback) {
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
        InfoHttpApi.onInfoError(this.callback, error);
    }
}
