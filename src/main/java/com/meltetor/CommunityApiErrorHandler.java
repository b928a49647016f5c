/*
 * Bridges OnError to CommunityHttpApi.onCommunityApiError: both accept overloads pass this handler
 * and their argument to the shared OnErrorDefaults helpers, and onError hands the stored callback
 * plus the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

/**
 * 社区接口统一错误处理适配器。
 */
public final class CommunityApiErrorHandler implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final ApiCallback callback;

    public CommunityApiErrorHandler(ApiCallback callback) {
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
        CommunityHttpApi.onCommunityApiError(callback, error);
    }
}
