/*
 * Turns request failures into calls on InforMationHttpApi.handleRequestError, pairing each
 * ErrorInfo with the ApiCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, leaving onError as the class-specific step.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/** Forwards errors to {@code InforMationHttpApi.handleRequestError}. */
public final class InformationErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null is forwarded unchecked.
     */
    public final ApiCallback nativeCallback;

    public InformationErrorHandler(ApiCallback nativeCallback) {
        this.nativeCallback = nativeCallback;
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
        InforMationHttpApi.handleRequestError(nativeCallback, error);
    }
}
