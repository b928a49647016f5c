/*
 * Bridges an OnError callback to MatchHttpApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError hands the held ScopeCallback and ErrorInfo to onMatchError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchCallbackErrorForwarder implements OnError {
    /**
     * Final reference that is passed unchanged alongside each error.
     */
    public final ScopeCallback callback;

    public MatchCallbackErrorForwarder(ScopeCallback callback) {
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
        MatchHttpApi.onMatchError(this.callback, error);
    }
}
