/*
 * Adapts errors for a ScopeCallback. Both accept overloads hand this handler to
 * ErrorConsumerHelper, and onError passes the stored callback and the ErrorInfo to
 * ProfileHttp.handleScopeError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler4 implements OnError {

    /**
     * Final and set only by the constructor, so each onError uses the same callback; it is not
     * null-checked here.
     */
    public final ScopeCallback scopeCallback;

    public ProfileErrorHandler4(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        ProfileHttp.handleScopeError(scopeCallback, e);
    }
}
