/*
 * Connects a ScopeCallback to OnError. Both accept overloads delegate to ErrorConsumerHelper with
 * this handler, while onError passes the stored callback and the ErrorInfo to
 * MicroVideoApi.onMicroVideoScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.micro_video.api.MicroVideoApi;

public final class MicroVideoScopeErrorHandler2 implements OnError {
    /**
     * Fixed at construction, so each onError call hands this same callback to the static handler
     * instead of a new one.
     */
    public final ScopeCallback callback;

    public MicroVideoScopeErrorHandler2(ScopeCallback callback) {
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
        MicroVideoApi.onMicroVideoScopeError(this.callback, errorInfo);
    }
}
