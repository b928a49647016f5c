/*
 * Adapts OnError to a ScopeCallback for the match API. The accept overloads defer to
 * OnErrorDefaults with this handler, and onError passes the stored callback and ErrorInfo to
 * MatchHttpApi.deliverScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandlerD implements OnError {
    public final ScopeCallback scopeCallback;

    public MatchScopeErrorHandlerD(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // Of the sibling Match scope handlers, this one alone targets deliverScopeError; nothing
        // else in the class differs.
        MatchHttpApi.deliverScopeError(scopeCallback, errorInfo);
    }
}
