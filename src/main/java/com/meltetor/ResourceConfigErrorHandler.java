/*
 * Routes resource configuration errors to one ResourceConfigApi instance: both accept overloads
 * delegate to OnErrorDefaults with this handler, and onError passes the instance and ErrorInfo to
 * the static ResourceConfigApi.onResourceConfigError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.ResourceConfigApi;

/**
 * {@link OnError} that passes errors on to the given {@link ResourceConfigApi}.
 */
public final class ResourceConfigErrorHandler implements OnError {

    public final ResourceConfigApi api;

    public ResourceConfigErrorHandler(ResourceConfigApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The target is static, so the stored instance is passed in explicitly.
        ResourceConfigApi.onResourceConfigError(api, error);
    }
}
