/*
 * Adapts errors for a ScopeCallback. The accept overloads delegate to ErrorConsumerHelper with
 * this handler, and onError gives the stored callback and the ErrorInfo to
 * InfoHttpApi.consumeScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoScopeErrorSink implements OnError {

    /**
     * Fixed at construction and handed unchanged to each consumeScopeError call, with no null
     * check here.
     */
    public final ScopeCallback scopeCallback;

    public InfoScopeErrorSink(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        InfoHttpApi.consumeScopeError(scopeCallback, e);
    }
}
