/*
 * Implements an OnError type from a different package than the other handlers, and takes an rxhttp
 * ErrorInfo. The accept overloads pass this handler and the incoming value to ErrorConsumers, not
 * ErrorDispatch. onError passes the stored bean and the error to handleError.
 */
package com.meltetor;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.UcShenMaHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class UcHuichuanErrorHandler implements OnError {
    /**
     * Set once in the constructor, so every error this instance reports carries the same bean.
     */
    public final UcHuichuanUpBean bean;

    public UcHuichuanErrorHandler(UcHuichuanUpBean bean) {
        this.bean = bean;
    }

    @Override
    public void accept(Object s) throws Exception {
        ErrorConsumers.forwardThrowable(this, s);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumers.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UcShenMaHttpApi.handleError(bean, errorInfo);
    }
}
