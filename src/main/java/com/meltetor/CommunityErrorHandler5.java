/*
 * Bridges OnError to the community HTTP layer. Both accept methods delegate to ErrorDispatch with
 * this handler. onError calls CommunityHttpApi.onCommunityError with the LifecycleCallback
 * captured at construction and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityErrorHandler5 implements OnError {

    /**
     * Final and assigned once, so the callback cannot be swapped after the handler is built.
     */
    public final LifecycleCallback callback;

    public CommunityErrorHandler5(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.onCommunityError(this.callback, errorInfo);
    }
}
