/*
 * Forwards errors for one ScopeCallback to MatchHttpApi.onScopeError. The accept overloads hand
 * their argument and this handler to ErrorConsumerHelper, and onError supplies the stored callback
 * with the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler5 implements OnError {
    /**
     * Final, so every error from this instance reaches the same callback.
     */
    public final ScopeCallback callback;

    public MatchScopeErrorHandler5(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.onScopeError(callback, errorInfo);
    }
}
