/*
 * Bridges an OnError callback to MicroVideoApi. Both accept overloads go through ErrorDispatch
 * with this instance, and onError hands the held ApiCallback and ErrorInfo to onMicroVideoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

public final class MicroVideoCallbackErrorForwarder implements OnError {
    /**
     * Final reference that is shared with the handler on every error.
     */
    public final ApiCallback callback;

    public MicroVideoCallbackErrorForwarder(ApiCallback callback) {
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
        MicroVideoApi.onMicroVideoError(this.callback, error);
    }
}
