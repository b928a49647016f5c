/*
 * Connects a ScopeCallback to PersonalHttpApi.onPersonalScopeError: both accept overloads pass
 * this handler and their argument to the OnErrorDefaults helpers, and onError hands the stored
 * callback plus the ErrorInfo to the static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/**
 * 作用域错误回调适配器。
 */
public final class PersonalScopeErrorHandler implements OnError {

    /**
     * Assigned once in the constructor; every onError call forwards this same callback.
     */
    public final ScopeCallback callback;

    public PersonalScopeErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        PersonalHttpApi.onPersonalScopeError(this.callback, error);
    }
}
