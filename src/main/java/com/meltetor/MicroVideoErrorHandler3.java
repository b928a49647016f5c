/*
 * OnError handler for micro video requests. The accept overloads forward this handler and the
 * value to ErrorDispatch. onError passes the constructor's ScopeCallback and the ErrorInfo to
 * MicroVideoApi.onMicroVideoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

public final class MicroVideoErrorHandler3 implements OnError {

    /**
     * Final field shared by all errors reported through this instance.
     */
    public final ScopeCallback callback;

    public MicroVideoErrorHandler3(ScopeCallback scopeCallback) {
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

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MicroVideoApi.onMicroVideoError(this.callback, errorInfo);
    }
}
