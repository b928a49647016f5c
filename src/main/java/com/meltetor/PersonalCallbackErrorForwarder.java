/*
 * Bridges an OnError callback to PersonalHttpApi. Both accept overloads go through ErrorDispatch
 * with this instance, and onError hands the held ApiCallback and ErrorInfo to onPersonalError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalCallbackErrorForwarder implements OnError {
    /**
     * Set once in the constructor and passed unchanged with each error.
     */
    public final ApiCallback callback;

    public PersonalCallbackErrorForwarder(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        PersonalHttpApi.onPersonalError(this.callback, error);
    }
}
