/*
 * Forwards a failure to CommonApi.s with the ApiCallback captured at construction; the Object
 * overload casts to Throwable, the Throwable overload wraps it in an ErrorInfo, and onError makes
 * the call.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.config.api.CommonApi;

/**
 * CommonApi 请求的错误回调转发类
 */
public final class MessageCommonErrorHandler implements OnError {
    /**
     * Final, so each error is forwarded with this same callback.
     */
    public final ApiCallback apiCallback;

    public MessageCommonErrorHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommonApi.s(apiCallback, errorInfo);
    }
}
