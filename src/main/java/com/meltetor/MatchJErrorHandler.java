/*
 * Wraps a failure as an ErrorInfo and passes it to MatchHttpApi.J with the ScopeCallback bound at
 * construction, using ErrorConsumerHelper for the cast and wrap steps.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * MatchHttpApi 请求的错误回调转发类
 */
public final class MatchJErrorHandler implements OnError {

    public final ScopeCallback callback;

    public MatchJErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        // ClassCastException results when o is not a Throwable.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.J(callback, errorInfo);
    }
}
