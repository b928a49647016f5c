/*
 * Adapts errors for a ScopeCallback. The accept overloads delegate to ErrorConsumerHelper with
 * this handler, and onError sends the stored callback and the ErrorInfo to
 * InfoHttpApi.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoScopeErrorHandler3 implements OnError {

    public final ScopeCallback scopeCallback;

    public InfoScopeErrorHandler3(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    /**
     * Java picks the overload by static type: a Throwable-typed argument goes to the next method,
     * and anything else lands here.
     */
    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        InfoHttpApi.handleScopeError(scopeCallback, e);
    }
}
