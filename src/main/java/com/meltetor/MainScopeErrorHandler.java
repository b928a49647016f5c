/*
 * Adapts OnError to a ScopeCallback for the main API. The accept overloads defer to
 * OnErrorDefaults with this handler, and onError sends the stored callback and the ErrorInfo to
 * MainHttpApi.onScopeCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

public final class MainScopeErrorHandler implements OnError {
    /**
     * Set only in the constructor; onError reads it on each call.
     */
    public final ScopeCallback scopeCallback;

    public MainScopeErrorHandler(ScopeCallback scopeCallback) {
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
        MainHttpApi.onScopeCallbackError(scopeCallback, errorInfo);
    }
}
