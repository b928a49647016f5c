/*
 * Uses the updata OnError interface with rxhttp's ErrorInfo rather than the common api types: both
 * accept overloads delegate to Com8OnErrorDefaults with this handler, and onError passes the
 * stored api, bean and error to DianJing360rUpHttpApi.onDianJing360Error.
 */
package com.meltetor;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.DianJing360rUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * DianJing360rUpHttpApi 统一错误处理器。
 */
public final class DianJing360ErrorHandler implements OnError {

    /**
     * The api and the bean are both fixed in the constructor and travel together, api first, into
     * every onError forward.
     */
    public final DianJing360rUpHttpApi api;
    public final DianJing360UpBean bean;

    public DianJing360ErrorHandler(DianJing360rUpHttpApi api, DianJing360UpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public void accept(Object value) throws Exception {
        Com8OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Com8OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        DianJing360rUpHttpApi.onDianJing360Error(this.api, this.bean, errorInfo);
    }
}
