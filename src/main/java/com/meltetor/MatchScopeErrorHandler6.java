/*
 * Holds a ScopeCallback and, whenever onError fires, hands it and the ErrorInfo to the static
 * MatchHttpApi.f0; the callback cannot change afterwards.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler6 implements OnError {
    public final ScopeCallback callback;

    public MatchScopeErrorHandler6(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MatchHttpApi.f0(callback, it);
    }
}
