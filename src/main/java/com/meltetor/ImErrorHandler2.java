/*
 * Sends IM request failures to an OnUICallback: both accept overloads pass this handler and their
 * argument to ErrorDispatch, while onError gives the callback and the ErrorInfo to
 * ImHttpApi.notifyUiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.ImHttpApi;

public final class ImErrorHandler2 implements OnError {

    /**
     * Final, set by the constructor, and the first argument of notifyUiError.
     */
    public final OnUICallback callback;

    public ImErrorHandler2(OnUICallback callback) {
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
    public final void onError(ErrorInfo info) {
        ImHttpApi.notifyUiError(callback, info);
    }
}
