/*
 * Adapts OnError to an ApiCallback for the personal API. Both accept overloads hand this handler
 * and their argument to OnErrorDefaults, and onError passes the stored callback and ErrorInfo to
 * PersonalHttpApi.onApiCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalApiErrorHandler2 implements OnError {
    /**
     * Final, so each onError call reports to the constructor's callback.
     */
    public final ApiCallback apiCallback;

    public PersonalApiErrorHandler2(ApiCallback apiCallback) {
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
    public final void onError(ErrorInfo errorInfo) {
        PersonalHttpApi.onApiCallbackError(apiCallback, errorInfo);
    }
}
