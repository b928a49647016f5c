/*
 * Stateless OnError handler for the match provider. The accept overloads forward this handler and
 * the value to ErrorDispatch. onError passes only the ErrorInfo to
 * MatchProviderImpl.onProviderError, with no callback.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.component.provider.MatchProviderImpl;

public final class ProviderErrorHandler implements OnError {
    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchProviderImpl.onProviderError(errorInfo);
    }
}
