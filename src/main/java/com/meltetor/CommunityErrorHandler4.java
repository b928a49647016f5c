/*
 * Connects a ScopeCallback to OnError, sending each failure's ErrorInfo and the stored callback to
 * the static CommunityHttpApi.E.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityErrorHandler4 implements OnError {
    /**
     * Never reassigned after the constructor.
     */
    public final ScopeCallback callback;

    public CommunityErrorHandler4(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        CommunityHttpApi.E(callback, it);
    }
}
