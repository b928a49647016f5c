/*
 * Ties one XiaomiFourUpHttpApi object to this OnError with rxhttp's ErrorInfo. Raw objects go to
 * RxErrorConsumerHelper.forwardThrowable and throwables go to forwardError, while onError calls
 * the static onRequestError with the stored API object.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.XiaomiFourUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiaomiFourUpErrorHandler implements OnError {
    /**
     * Final and set once in the constructor.
     */
    public final XiaomiFourUpHttpApi httpApi;

    public XiaomiFourUpErrorHandler(XiaomiFourUpHttpApi httpApi) {
        this.httpApi = httpApi;
    }

    @Override
    public void accept(Object o) throws Exception {
        RxErrorConsumerHelper.forwardThrowable(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        RxErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        XiaomiFourUpHttpApi.onRequestError(httpApi, errorInfo);
    }
}
