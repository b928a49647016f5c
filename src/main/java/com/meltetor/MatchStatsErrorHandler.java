/*
 * Adapts a ScopeCallback to OnError by forwarding the stored callback and each incoming ErrorInfo
 * to the static MatchHttpApi.p2.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchStatsErrorHandler implements OnError {
    /**
     * Final, so the target callback is fixed per instance.
     */
    public final ScopeCallback callback;

    public MatchStatsErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MatchHttpApi.p2(callback, it);
    }
}
