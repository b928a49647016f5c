/*
 * Adapts OnError to a LifecycleCallback for the user service. The accept overloads defer to
 * OnErrorDefaults with this handler, and onError passes the stored callback and the ErrorInfo to
 * UserHttpApi.dispatchLifecycleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserLifecycleErrorHandler3 implements OnError {
    public final LifecycleCallback lifecycleCallback;

    public UserLifecycleErrorHandler3(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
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
        // This call is the only difference from UserLifecycleErrorHandlerB2, which uses
        // reportLifecycleError.
        UserHttpApi.dispatchLifecycleError(lifecycleCallback, errorInfo);
    }
}
