/*
 * Adapts a ScopeCallback to the OnError contract. The two accept overloads forward this handler
 * and their input through ErrorDispatch, and onError passes the stored callback with the error to
 * MicroVideoApi.handleMicroVideoSecondError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

public final class MicroVideoSecondErrorHandler implements OnError {

    /**
     * Assigned only at construction and final, so every error this instance handles reaches this
     * same callback.
     */
    public final ScopeCallback callback;

    public MicroVideoSecondErrorHandler(ScopeCallback scopeCallback) {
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
        MicroVideoApi.handleMicroVideoSecondError(this.callback, errorInfo);
    }
}
