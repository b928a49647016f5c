/*
 * Routes request failures into FollowedHttpApi, keyed by a string. Both accept overloads pass this
 * handler to ErrorConsumerHelper, and onError gives the stored key and the ErrorInfo to
 * FollowedHttpApi.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

public final class FollowedErrorHandler2 implements OnError {
    /**
     * Captured once at construction and sent unchanged with every error.
     */
    public final String key;

    public FollowedErrorHandler2(String key) {
        this.key = key;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.handleError(key, errorInfo);
    }
}
