/*
 * Bridges OnError to MatchHttpApi.onMatchApiError for an ApiCallback: the accept overloads give
 * this handler and their argument to the OnErrorDefaults helpers, and onError passes the stored
 * callback and the ErrorInfo to that method.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

/**
 * MatchHttpApi 普通回调错误转发器。
 */
public final class MatchApiErrorHandler implements OnError {

    /**
     * Final and set only in the constructor, so all errors go to this callback.
     */
    public final ApiCallback callback;

    public MatchApiErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        MatchHttpApi.onMatchApiError(this.callback, error);
    }
}
