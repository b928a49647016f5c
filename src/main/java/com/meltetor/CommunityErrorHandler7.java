/*
 * Binds a ScopeCallback to the OnError contract. Plain values and throwables both go to
 * ErrorDispatch along with this handler, and onError hands the callback and ErrorInfo to
 * CommunityHttpApi.handleCommunityError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityErrorHandler7 implements OnError {

    /**
     * Assigned once in the constructor and final; the community error handler always receives this
     * callback.
     */
    public final ScopeCallback callback;

    public CommunityErrorHandler7(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleCommunityError(this.callback, errorInfo);
    }
}
