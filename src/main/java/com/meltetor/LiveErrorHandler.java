/*
 * Holds no state. Both accept overloads pass this handler and the incoming value to ErrorDispatch.
 * onError passes only the error info to the live HTTP API's static handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;

public final class LiveErrorHandler implements OnError {
    /**
     * Takes no arguments because onError needs nothing beyond the error info itself.
     */
    public LiveErrorHandler() {}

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
        LiveHttpApi.handleError(errorInfo);
    }
}
