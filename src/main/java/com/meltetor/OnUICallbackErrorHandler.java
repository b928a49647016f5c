package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.provider.ShareUrlProvider;

/**
 * Adapts an OnUICallback to OnError: accept overloads defer to ErrorConsumerHelper, and onError
 * passes the stored callback and the ErrorInfo to ShareUrlProvider.handleUiCallbackError.
 */
public final class OnUICallbackErrorHandler implements OnError {
    /**
     * Final, assigned once in the constructor and supplied with each error to the static handler.
     */
    public final OnUICallback callback;

    public OnUICallbackErrorHandler(OnUICallback onUICallback) {
        this.callback = onUICallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ShareUrlProvider.handleUiCallbackError(this.callback, errorInfo);
    }
}
