/*
 * A stateless error adapter: both accept overloads delegate to ErrorDispatch, and onError sends
 * each ErrorInfo to the static MainHttpApi.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

public final class MainHttpErrorHandler implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    /**
     * No callback or view model is passed along, only the ErrorInfo itself.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        MainHttpApi.onRequestError(errorInfo);
    }
}
