/*
 * OnError handler for the match sync path. Both accept overloads forward to ErrorDispatch together
 * with this handler. onError gives the captured ScopeCallback and the ErrorInfo to
 * MatchHttpApi.onMatchSyncError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchSyncErrorHandler implements OnError {

    /**
     * Immutable after construction, so every error targets this one callback.
     */
    public final ScopeCallback callback;

    public MatchSyncErrorHandler(ScopeCallback scopeCallback) {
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

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.onMatchSyncError(this.callback, errorInfo);
    }
}
