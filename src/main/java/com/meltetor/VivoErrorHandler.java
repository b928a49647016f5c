/*
 * Implements the updata OnError interface over rxhttp's ErrorInfo for a VivoHttpApi. The accept
 * overloads delegate to ErrorConsumers, not ErrorDispatch. onError passes the held api instance
 * and the ErrorInfo to VivoHttpApi.onVivoError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.VivoHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class VivoErrorHandler implements OnError {

    /**
     * The api instance is passed explicitly because onVivoError is static.
     */
    public final VivoHttpApi api;

    public VivoErrorHandler(VivoHttpApi vivoHttpApi) {
        this.api = vivoHttpApi;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.forwardThrowable(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumers.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        VivoHttpApi.onVivoError(this.api, errorInfo);
    }
}
