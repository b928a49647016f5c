/*
 * Routes match request failures to a ScopeCallback: both accept overloads pass this handler and
 * their argument to ErrorDispatch, while onError hands the callback and the ErrorInfo to
 * MatchHttpApi.notifyScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchApiNotifyErrorHandler implements OnError {

    /**
     * Final and set only in the constructor, so every error reaches the same callback.
     */
    public final ScopeCallback callback;

    public MatchApiNotifyErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        MatchHttpApi.notifyScopeError(callback, info);
    }
}
