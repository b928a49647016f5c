/*
 * Turns request failures into calls on BaseHttpApi.handleRequestError, pairing each ErrorInfo with
 * the ApiCallback fixed at construction. Both accept overloads hand their input to OnErrorDefaults
 * together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;

/** SAM handler that forwards failures to {@code BaseHttpApi.handleRequestError}. */
public final class BaseHttpErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null is not rejected here and reaches
     * BaseHttpApi unchanged.
     */
    public final ApiCallback apiCallback;

    public BaseHttpErrorHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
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
    public final void onError(ErrorInfo error) {
        BaseHttpApi.handleRequestError(apiCallback, error);
    }
}
