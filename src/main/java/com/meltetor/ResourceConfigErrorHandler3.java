/*
 * Stateless OnError implementation for resource configuration. The two accept overloads pass this
 * handler and their argument to OnErrorDefaults, while onError hands only the ErrorInfo to
 * ResourceConfigApi.onConfigError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.ResourceConfigApi;

public final class ResourceConfigErrorHandler3 implements OnError {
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
        ResourceConfigApi.onConfigError(errorInfo);
    }
}
