/*
 * Forwards OnError events for a ScopeCallback: the callback is captured once, then each ErrorInfo
 * goes with it to the static LiveHttpApi.q.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveScopeErrorHandler6 implements OnError {
    public final ScopeCallback callback;

    public LiveScopeErrorHandler6(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        LiveHttpApi.q(callback, it);
    }
}
