/*
 * Adapts errors for a ScopeCallback. Both accept overloads hand this handler and their argument to
 * ErrorConsumerHelper, and onError passes the stored callback and the ErrorInfo to
 * ImHttpApi.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.im.ImHttpApi;

public final class ImScopeErrorHandler implements OnError {

    /**
     * Fixed at construction and passed unchanged to each onError call, with no null check here.
     */
    public final ScopeCallback scopeCallback;

    public ImScopeErrorHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        ImHttpApi.handleScopeError(scopeCallback, e);
    }
}
