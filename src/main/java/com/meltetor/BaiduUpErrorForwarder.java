/*
 * Routes errors from an OnError callback into BaiduUpHttpApi. Both accept overloads delegate to
 * ErrorConsumers with this instance, and onError forwards the stored api, bean and ErrorInfo
 * together.
 */
package com.meltetor;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.BaiduUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class BaiduUpErrorForwarder implements OnError {
    public final BaiduUpHttpApi api;
    /**
     * Bean captured at construction and handed to the handler alongside each error.
     */
    public final BaiduUpBean bean;

    public BaiduUpErrorForwarder(BaiduUpHttpApi api, BaiduUpBean bean) {
        this.api = api;
        this.bean = bean;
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
        BaiduUpHttpApi.onBaiduUpError(this.api, this.bean, errorInfo);
    }
}
