/*
 * Routes request failures into ProfileHttp. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError hands the ErrorInfo and the stored ScopeCallback to
 * ProfileHttp.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.profile.http.ProfileHttp;

public final class ProfileErrorHandler5 implements OnError {
    /**
     * Assigned once in the constructor without a null check; every onError call on this instance
     * forwards this same callback.
     */
    public final ScopeCallback callback;

    public ProfileErrorHandler5(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ProfileHttp.handleError(callback, errorInfo);
    }
}
