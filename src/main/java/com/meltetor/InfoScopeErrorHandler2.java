/*
 * Ties a ScopeCallback to InfoHttpApi.onInfoScopeError2: both accept overloads route this handler
 * and their argument into the OnErrorDefaults helpers, and onError passes the stored ScopeCallback
 * plus the ErrorInfo to the static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

/**
 * InfoScopeErrorHandler2 forwards errors to InfoHttpApi.
 */
public final class InfoScopeErrorHandler2 implements OnError {

    /**
     * Final and assigned only here in the constructor, so each onError call forwards exactly this
     * callback.
     */
    public final ScopeCallback callback;

    public InfoScopeErrorHandler2(ScopeCallback callback) {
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
        InfoHttpApi.onInfoScopeError2(this.callback, error);
    }
}
