/*
 * Connects one ApiCallback to MenuConfigApi.onMenuConfigError. Both accept overloads delegate to
 * ErrorConsumerHelper with this handler, and onError passes the stored callback with the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.config.api.MenuConfigApi;

public final class MenuConfigErrorHandler2 implements OnError {
    /**
     * Final and captured at construction, so a different callback needs a new handler.
     */
    public final ApiCallback callback;

    public MenuConfigErrorHandler2(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MenuConfigApi.onMenuConfigError(callback, errorInfo);
    }
}
