/*
 * Wraps a ScopeCallback as an OnError listener; every ErrorInfo it receives is passed, with that
 * callback, to the static CircleApi.t.
 */
package com.meltetor;

import cn.dalrelia.com.circle.model.api.CircleApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class CircleScopeErrorHandler implements OnError {
    /**
     * Fixed at construction for the handler's whole life.
     */
    public final ScopeCallback callback;

    public CircleScopeErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        CircleApi.t(callback, it);
    }
}
