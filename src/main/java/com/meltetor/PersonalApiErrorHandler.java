/*
 * Turns request failures into calls on PersonalHttpApi.handleRequestError, pairing each ErrorInfo
 * with the ApiCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/** Forwards errors to {@code PersonalHttpApi.handleRequestError}. */
public final class PersonalApiErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches PersonalHttpApi unchecked.
     */
    public final ApiCallback apiCallback;

    public PersonalApiErrorHandler(ApiCallback apiCallback) {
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
        PersonalHttpApi.handleRequestError(apiCallback, error);
    }
}
