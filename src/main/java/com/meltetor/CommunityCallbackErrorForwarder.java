/*
 * Bridges an OnError callback to CommunityHttpApi. The Object and Throwable accept overloads both
 * go through ErrorDispatch with this instance, while onError hands the held LifecycleCallback and
 * ErrorInfo to onCommunityError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityCallbackErrorForwarder implements OnError {
    public final LifecycleCallback callback;

    public CommunityCallbackErrorForwarder(LifecycleCallback callback) {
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
    public final void onError(ErrorInfo error) {
        // Static call that passes the final callback reference along without replacing it.
        CommunityHttpApi.onCommunityError(this.callback, error);
    }
}
