/*
 * Adapts a ScopeCallback to the OnError interface. Each accept overload forwards its argument and
 * this instance to ErrorConsumerHelper, and onError sends the callback and the ErrorInfo to
 * MicroVideoApi.onMicroVideoReadError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

public final class MicroVideoReadErrorHandler implements OnError {
    /**
     * Final and assigned only by the constructor, so the same callback receives every read error
     * this handler reports.
     */
    public final ScopeCallback callback;

    public MicroVideoReadErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MicroVideoApi.onMicroVideoReadError(this.callback, errorInfo);
    }
}
