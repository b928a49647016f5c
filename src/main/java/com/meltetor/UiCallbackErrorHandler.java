/*
 * Routes failures to PersonalHttpApi.t with the OnUICallback captured at construction;
 * accept(Object) narrows to Throwable, accept(Throwable) wraps it in an ErrorInfo through
 * ErrorConsumerHelper, and onError makes the call.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/**
 * PersonalHttpApi 请求的错误回调转发类
 */
public final class UiCallbackErrorHandler implements OnError {

    public final OnUICallback uiCallback;

    public UiCallbackErrorHandler(OnUICallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Throws ClassCastException if o is not a Throwable.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        PersonalHttpApi.t(uiCallback, errorInfo);
    }
}
