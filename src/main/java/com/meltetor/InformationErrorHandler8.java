/*
 * Adapts a ScopeCallback to OnError. The accept overloads forward to ErrorConsumerHelper with this
 * handler, and onError routes the ErrorInfo and the stored callback to
 * InforMationHttpApi.onInformationError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationErrorHandler8 implements OnError {
    /**
     * Set once in the constructor; onError always reports to this callback rather than to one
     * given per call.
     */
    public final ScopeCallback callback;

    public InformationErrorHandler8(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        InforMationHttpApi.onInformationError(this.callback, errorInfo);
    }
}
