/*
 * Binds a ScopeCallback to OnError. The accept overloads are forwarded through ErrorConsumerHelper
 * with this handler, and onError passes the callback plus the ErrorInfo to
 * LiveHttpApi.onLiveScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler10 implements OnError {
    /**
     * Fixed at construction; each onError call reuses this callback rather than taking one per
     * call.
     */
    public final ScopeCallback callback;

    public LiveScopeErrorHandler10(ScopeCallback callback) {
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
        LiveHttpApi.onLiveScopeError(this.callback, errorInfo);
    }
}
