/*
 * Pairs one ScopeCallback with MatchHttpApi.onUpdateError. Both accept overloads defer to
 * ErrorConsumerHelper with this handler, and onError forwards the stored callback and the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeUpdateErrorHandler implements OnError {
    /**
     * Set once in the constructor, so every error from this instance targets the same callback.
     */
    public final ScopeCallback callback;

    public MatchScopeUpdateErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.onUpdateError(callback, errorInfo);
    }
}
