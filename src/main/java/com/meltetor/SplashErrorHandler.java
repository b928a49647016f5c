/*
 * Stateless OnError: both accept overloads hand this handler and their argument to ErrorDispatch,
 * and onError passes only the ErrorInfo to SplashHttpApi.handleSplashError, since no callback or
 * view model is held.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com1.app.httpapi.SplashHttpApi;

public final class SplashErrorHandler implements OnError {
    public SplashErrorHandler() {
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
        // No receiver is passed, so each instance reports errors identically.
        SplashHttpApi.handleSplashError(errorInfo);
    }
}
