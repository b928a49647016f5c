/*
 * Adapts errors for a ScopeCallback. The accept overloads go to ErrorConsumerHelper with this
 * handler, and onError passes the stored callback and the ErrorInfo to
 * LiveHttpApi.relayScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorRelay implements OnError {

    /**
     * Fixed at construction and handed unchanged to each relayScopeError call, with no null check
     * here.
     */
    public final ScopeCallback scopeCallback;

    public LiveScopeErrorRelay(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        LiveHttpApi.relayScopeError(scopeCallback, e);
    }
}
