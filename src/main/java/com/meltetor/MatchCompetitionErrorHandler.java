/*
 * Passes competition request failures on to a ScopeCallback. Both accept overloads hand this
 * handler and the value to ErrorDispatch, while onError calls MatchHttpApi.onMatchCompetitionError
 * with the stored callback and ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchCompetitionErrorHandler implements OnError {
    /**
     * Final, set only by the constructor; it is the sole receiver of this handler's errors.
     */
    public final ScopeCallback callback;

    public MatchCompetitionErrorHandler(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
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
        MatchHttpApi.onMatchCompetitionError(this.callback, errorInfo);
    }
}
