/*
 * Wraps a ScopeCallback so errors reach InfoHttpApi: accept overloads defer to
 * ErrorConsumerHelper, and onError passes the stored callback and the ErrorInfo to
 * InfoHttpApi.handleInfoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoScopeErrorHandler implements OnError {
    /**
     * Final, assigned once by the constructor and handed unchanged to each onError call.
     */
    public final ScopeCallback callback;

    public InfoScopeErrorHandler(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        InfoHttpApi.handleInfoError(this.callback, errorInfo);
    }
}
