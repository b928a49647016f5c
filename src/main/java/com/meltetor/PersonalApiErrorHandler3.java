/*
 * Adapts errors for an ApiCallback. Both accept overloads hand this handler to
 * ErrorConsumerHelper, and onError passes the stored callback and the ErrorInfo to
 * PersonalHttpApi.handleApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalApiErrorHandler3 implements OnError {

    /**
     * Final and set only by the constructor, so each onError uses the same callback; it is not
     * null-checked here.
     */
    public final ApiCallback apiCallback;

    public PersonalApiErrorHandler3(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        PersonalHttpApi.handleApiError(apiCallback, e);
    }
}
