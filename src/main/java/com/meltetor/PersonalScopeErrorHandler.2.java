package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/**
 * Sends failures to PersonalHttpApi.onPersonalScopeError. Both accept overloads hand off to
 * ErrorDispatch with this instance.
 */
public final class PersonalScopeErrorHandler implements OnError {

    public final ScopeCallback callback;

    public PersonalScopeErrorHandler(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        PersonalHttpApi.onPersonalScopeError(this.callback, errorInfo);
    }
}
