/*
 * Routes errors from an OnError callback into XiaomiUpHttpApi. Both accept overloads delegate to
 * ErrorConsumers with this instance, and onError forwards the stored api plus the ErrorInfo.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.XiaomiUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiaomiUpErrorForwarder implements OnError {
    /**
     * Fixed at construction and passed as the first argument of every onError call.
     */
    public final XiaomiUpHttpApi api;

    public XiaomiUpErrorForwarder(XiaomiUpHttpApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ErrorConsumers.forwardThrowable(this, throwable);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumers.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        XiaomiUpHttpApi.onXiaomiUpError(this.api, errorInfo);
    }
}
