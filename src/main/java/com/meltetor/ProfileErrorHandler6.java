/*
 * Binds a ScopeCallback to the OnError interface. Both accept overloads route this handler and the
 * value through ErrorDispatch, and onError passes the stored callback with the error to
 * ProfileHttp.handleProfileError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler6 implements OnError {

    /**
     * Final reference fixed at construction; the profile error handler always receives this
     * callback.
     */
    public final ScopeCallback callback;

    public ProfileErrorHandler6(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ProfileHttp.handleProfileError(this.callback, errorInfo);
    }
}
