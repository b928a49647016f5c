/*
 * Implements the updata OnError with the rxhttp ErrorInfo type, not the common one. Both accept
 * overloads go through RxErrorConsumerHelper, and onError passes the held QuTouTiaoHttpApi with
 * the ErrorInfo to its static handleError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.QuTouTiaoHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class QuTouTiaoErrorHandler implements OnError {
    /**
     * Stored once at construction, unchecked for null.
     */
    public final QuTouTiaoHttpApi api;

    public QuTouTiaoErrorHandler(QuTouTiaoHttpApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object value) throws Exception {
        RxErrorConsumerHelper.forwardThrowable(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        RxErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        QuTouTiaoHttpApi.handleError(api, errorInfo);
    }
}
