/*
 * Routes request failures into InforMationHttpApi. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError gives the ErrorInfo and the stored ScopeCallback to
 * InforMationHttpApi.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationErrorHandler6 implements OnError {
    /**
     * Assigned once in the constructor without a null check; every onError call on this instance
     * forwards the same callback.
     */
    public final ScopeCallback callback;

    public InformationErrorHandler6(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        InforMationHttpApi.handleError(callback, errorInfo);
    }
}
