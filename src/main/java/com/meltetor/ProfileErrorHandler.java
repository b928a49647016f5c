/*
 * Turns a ScopeCallback into an OnError listener that sends each ErrorInfo, plus the callback
 * captured at construction, to the static ProfileHttp.E.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler implements OnError {
    public final ScopeCallback callback;

    public ProfileErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        ProfileHttp.E(callback, it);
    }
}
