/*
 * Sends profile request failures to a ScopeCallback. Both accept overloads pass this handler to
 * ErrorDispatch, and onError hands the stored callback and the ErrorInfo to
 * ProfileHttp.onProfileError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler2 implements OnError {
    /**
     * Final and set by the constructor, so each error from this instance goes to this callback.
     */
    public final ScopeCallback callback;

    public ProfileErrorHandler2(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        ProfileHttp.onProfileError(this.callback, errorInfo);
    }
}
