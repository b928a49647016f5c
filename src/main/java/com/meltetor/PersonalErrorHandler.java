/*
 * Routes personal request errors to their ApiCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * PersonalHttpApi.onPersonalRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/**
 * {@link OnError} that passes errors for an {@link ApiCallback} on to {@link PersonalHttpApi}.
 */
public final class PersonalErrorHandler implements OnError {

    public final ApiCallback callback;

    public PersonalErrorHandler(ApiCallback callback) {
        this.callback = callback;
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
        // The callback is final, so every error reaches the callback given to the constructor.
        PersonalHttpApi.onPersonalRequestError(callback, error);
    }
}
