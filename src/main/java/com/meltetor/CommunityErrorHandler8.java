/*
 * Routes failures of a community request to a ScopeCallback: both accept overloads hand this
 * handler and their argument to ErrorDispatch, and onError gives the callback and the ErrorInfo to
 * CommunityHttpApi.notifyScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityErrorHandler8 implements OnError {

    /**
     * Final and set only in the constructor, so one handler always reports to one callback.
     */
    public final ScopeCallback callback;

    public CommunityErrorHandler8(ScopeCallback callback) {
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
        CommunityHttpApi.notifyScopeError(callback, info);
    }
}
