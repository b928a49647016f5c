package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.ResourceConfigApi;

/**
 * Keeps a ResourceConfigApi instance for error handling: accept overloads go to
 * ErrorConsumerHelper, and onError passes that instance with the ErrorInfo to the static
 * ResourceConfigApi.handleResourceConfigError.
 */
public final class ResourceConfigErrorHandler2 implements OnError {
    /**
     * Final, set in the constructor; the static handler receives it as its first argument.
     */
    public final ResourceConfigApi resourceConfigApi;

    public ResourceConfigErrorHandler2(ResourceConfigApi resourceConfigApi) {
        this.resourceConfigApi = resourceConfigApi;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ResourceConfigApi.handleResourceConfigError(this.resourceConfigApi, errorInfo);
    }
}
