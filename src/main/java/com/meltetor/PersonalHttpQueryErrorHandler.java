/*
 * Routes personal-data request failures to an ApiCallback: both accept overloads pass this handler
 * and their argument to ErrorDispatch, while onError hands the callback and the ErrorInfo to
 * PersonalHttpApi.reportApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalHttpQueryErrorHandler implements OnError {

    public final ApiCallback callback;

    public PersonalHttpQueryErrorHandler(ApiCallback callback) {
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
    public final void onError(ErrorInfo info) {
        // Uses reportApiError, not notifyApiError, which is the only difference from the sibling
        // handler holding the same callback type.
        PersonalHttpApi.reportApiError(callback, info);
    }
}
