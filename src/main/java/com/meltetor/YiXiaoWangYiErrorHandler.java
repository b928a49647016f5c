/*
 * Uses the updata OnError interface with rxhttp's ErrorInfo instead of the common api types: both
 * accept overloads delegate to Com8OnErrorDefaults with this handler, and onError passes the
 * stored api, bean and error to YiXiaoWangYiHttpApi.onYiXiaoWangYiError.
 */
package com.meltetor;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.YiXiaoWangYiHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * YiXiaoWangYiHttpApi 统一错误处理器。
 */
public final class YiXiaoWangYiErrorHandler implements OnError {

    /**
     * The api and the bean are both fixed in the constructor and passed together, api first, on
     * every onError call.
     */
    public final YiXiaoWangYiHttpApi api;
    public final YiXiaoBean bean;

    public YiXiaoWangYiErrorHandler(YiXiaoWangYiHttpApi api, YiXiaoBean bean) {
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
        YiXiaoWangYiHttpApi.onYiXiaoWangYiError(this.api, this.bean, errorInfo);
    }
}
