/*
 * Adapts an OnError callback to one ScopeCallback fixed at construction, so each ErrorInfo
 * reaching onError is passed with that scope to MatchHttpApi.v.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchApiVErrorHandler implements OnError {
    /**
     * Assigned once and never changed; every onError call reuses this same scope.
     */
    public final ScopeCallback scope;

    public MatchApiVErrorHandler(ScopeCallback scope) {
        this.scope = scope;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.v(scope, errorInfo);
    }
}
