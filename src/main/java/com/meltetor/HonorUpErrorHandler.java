/*
 * Routes errors to a held HonorUpHttpApi. The accept overloads go to RxErrorConsumerHelper, and
 * onError passes the api and the rxhttp ErrorInfo to the static HonorUpHttpApi.handleError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.HonorUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class HonorUpErrorHandler implements OnError {

    public final HonorUpHttpApi api;

    public HonorUpErrorHandler(HonorUpHttpApi api) {
        this.api = api;
    }

    /**
     * An argument whose static type is Object arrives here and goes to forwardThrowable; a value
     * typed as Throwable binds to the next overload instead.
     */
    @Override public void accept(Object o) throws Exception {
        RxErrorConsumerHelper.forwardThrowable(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        RxErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        HonorUpHttpApi.handleError(api, e);
    }
}
