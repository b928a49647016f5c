/*
 * Routes errors of a community request to its ScopeCallback: accept(Object) and accept(Throwable)
 * delegate to OnErrorDefaults with this handler, and onError hands the callback and ErrorInfo to
 * the static CommunityHttpApi.onCommunityRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

/**
 * {@link OnError} that passes errors for a {@link ScopeCallback} on to {@link CommunityHttpApi}.
 */
public final class CommunityErrorHandler2 implements OnError {

    public final ScopeCallback callback;

    public CommunityErrorHandler2(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The callback is captured once in the constructor, so one instance serves one callback.
        CommunityHttpApi.onCommunityRequestError(callback, error);
    }
}
