/*
 * Sends match status failures to a ScopeCallback. Each accept overload forwards to ErrorDispatch
 * with this handler, while onError calls MatchHttpApi.onMatchStatusError with the held callback
 * and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchStatusErrorHandler implements OnError {
    /**
     * Final and never reassigned, so the handler stays bound to one scope callback.
     */
    public final ScopeCallback callback;

    public MatchStatusErrorHandler(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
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
        MatchHttpApi.onMatchStatusError(this.callback, errorInfo);
    }
}
