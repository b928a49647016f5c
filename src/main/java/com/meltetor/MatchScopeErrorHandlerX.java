/*
 * Bridges a ScopeCallback to MatchHttpApi.onMatchScopeErrorX: both accept overloads pass this
 * handler and their argument to the OnErrorDefaults helpers, and onError hands the stored callback
 * plus the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * MatchHttpApi scope 错误统一处理适配器。
 */
public final class MatchScopeErrorHandlerX implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final ScopeCallback callback;

    public MatchScopeErrorHandlerX(ScopeCallback callback) {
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
        MatchHttpApi.onMatchScopeErrorX(this.callback, error);
    }
}
