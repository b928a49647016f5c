/*
 * Adapts a lifecycle callback to the OnError interface. Both accept overloads pass this handler
 * and the received object or throwable to ErrorDispatch. onError passes the stored callback and
 * the error info to the community HTTP API.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityLifecycleErrorHandler implements OnError {

    /**
     * Set once in the constructor, so every onError call on this instance reports to the same
     * callback.
     */
    public final LifecycleCallback callback;

    public CommunityLifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.notifyLifecycleError(callback, errorInfo);
    }
}
