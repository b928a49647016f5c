/*
 * Adapts errors for a ScopeCallback. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError forwards the stored callback and the ErrorInfo to
 * InforMationHttpApi.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationErrorHandler5 implements OnError {

    /**
     * Final and assigned only in the constructor, so every onError sees the same callback; it is
     * not null-checked here.
     */
    public final ScopeCallback scopeCallback;

    public InformationErrorHandler5(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        InforMationHttpApi.handleScopeError(scopeCallback, e);
    }
}
