/*
 * Adapts errors for an OnUICallback. Both accept overloads go through ErrorConsumerHelper, and
 * onError forwards the stored UI callback and the ErrorInfo to ImHttpApi.handleUiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.ImHttpApi;

public final class ImUiErrorHandler implements OnError {

    /**
     * Assigned once in the constructor and reused for every onError, with no null check here.
     */
    public final OnUICallback uiCallback;

    public ImUiErrorHandler(OnUICallback uiCallback) {
        this.uiCallback = uiCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        ImHttpApi.handleUiError(uiCallback, e);
    }
}
