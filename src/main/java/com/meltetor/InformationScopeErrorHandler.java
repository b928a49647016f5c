/*
 * Adapts a ScopeCallback to OnError for InforMationHttpApi: both accept overloads call into
 * ErrorConsumerHelper, while onError forwards the stored callback with the ErrorInfo to
 * InforMationHttpApi.handleInformationError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationScopeErrorHandler implements OnError {
    /**
     * Set once; the same callback goes along with every error this instance reports.
     */
    public final ScopeCallback callback;

    public InformationScopeErrorHandler(ScopeCallback scopeCallback) {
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
        InforMationHttpApi.handleInformationError(this.callback, errorInfo);
    }
}
