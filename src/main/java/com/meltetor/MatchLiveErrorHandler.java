/*
 * Routes request failures into MatchHttpApi's live error path. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the ErrorInfo and the stored ScopeCallback to
 * MatchHttpApi.handleLiveError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchLiveErrorHandler implements OnError {
    /**
     * Set only in the constructor, with no null check, and reused for every error this instance
     * handles.
     */
    public final ScopeCallback callback;

    public MatchLiveErrorHandler(ScopeCallback callback) {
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
        MatchHttpApi.handleLiveError(callback, errorInfo);
    }
}
