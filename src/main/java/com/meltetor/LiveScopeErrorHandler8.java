/*
 * Adapts errors for a ScopeCallback. The accept overloads go to ErrorConsumerHelper with this
 * handler, and onError passes the stored callback and the ErrorInfo to
 * LiveHttpApi.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler8 implements OnError {

    public final ScopeCallback scopeCallback;

    public LiveScopeErrorHandler8(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    /**
     * The overload is chosen by static type: a Throwable-typed argument binds to the next method,
     * and anything else lands here.
     */
    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        LiveHttpApi.handleScopeError(scopeCallback, e);
    }
}
