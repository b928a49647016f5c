/*
 * Stateless handler for provider failures. The two accept overloads send this handler to
 * ErrorDispatch, and onError forwards just the ErrorInfo to MatchProviderImpl.onProviderError,
 * because nothing else is held.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.component.provider.MatchProviderImpl;

public final class MatchProviderErrorHandler implements OnError {
    public MatchProviderErrorHandler() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        MatchProviderImpl.onProviderError(errorInfo);
    }
}
