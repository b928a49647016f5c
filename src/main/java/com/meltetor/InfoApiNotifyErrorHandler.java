/*
 * Routes failures to a ScopeCallback: both accept overloads pass this handler and their argument
 * to ErrorDispatch, while onError hands the callback and the ErrorInfo to
 * InfoHttpApi.notifyScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoApiNotifyErrorHandler implements OnError {

    /**
     * Set once by the constructor and passed unchanged on each error, so one handler serves one
     * callback.
     */
    public final ScopeCallback callback;

    public InfoApiNotifyErrorHandler(ScopeCallback callback) {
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
        InfoHttpApi.notifyScopeError(callback, info);
    }
}
