/*
 * OnError handler for profile requests. Both accept overloads hand this handler and their argument
 * to ErrorDispatch. onError sends the held ScopeCallback and the ErrorInfo to
 * ProfileHttp.onProfileError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler3 implements OnError {

    /**
     * Assigned in the constructor only, so the target callback is fixed.
     */
    public final ScopeCallback callback;

    public ProfileErrorHandler3(ScopeCallback scopeCallback) {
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

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ProfileHttp.onProfileError(this.callback, errorInfo);
    }
}
