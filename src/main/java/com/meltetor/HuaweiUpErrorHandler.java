/*
 * Handles upload failures with a different OnError interface and the rxhttp ErrorInfo type: the
 * accept overloads go through ErrorConsumers instead of ErrorDispatch, and onError hands both
 * stored objects plus the ErrorInfo to HuaweiUpHttpApi.onUploadError.
 */
package com.meltetor;

import com.alveren.updata.bean.HuaweiUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.HuaweiUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class HuaweiUpErrorHandler implements OnError {

    /**
     * Both fields are fixed at construction and travel together into every onError call, so the
     * error stays tied to the bean it was built with.
     */
    public final HuaweiUpHttpApi api;
    public final HuaweiUpBean bean;

    public HuaweiUpErrorHandler(HuaweiUpHttpApi api, HuaweiUpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumers.forwardThrowable(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumers.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        HuaweiUpHttpApi.onUploadError(api, bean, info);
    }
}
