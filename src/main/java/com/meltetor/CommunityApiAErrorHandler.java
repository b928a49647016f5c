/*
 * Adapts an OnError callback to one ApiCallback fixed at construction, so each ErrorInfo reaching
 * onError is passed with that callback to CommunityHttpApi.A.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityApiAErrorHandler implements OnError {
    /**
     * Assigned once and never changed; every onError call passes this same callback along.
     */
    public final ApiCallback callback;

    public CommunityApiAErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.A(callback, errorInfo);
    }
}
