/*
 * Adapts an OnError callback to one LifecycleCallback fixed at construction, so each ErrorInfo
 * reaching onError is passed with that callback to UserHttpApi.G.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiGErrorHandler implements OnError {
    /**
     * Assigned once and never changed; every onError call hands over this same lifecycle callback.
     */
    public final LifecycleCallback lifecycle;

    public UserApiGErrorHandler(LifecycleCallback lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.G(lifecycle, errorInfo);
    }
}
