/*
 * Adapts an OnUICallback to OnError. onError sends each ErrorInfo with the held callback to
 * PersonalHttpApi.dispatchUiError, and both accept overloads hand this handler and their argument
 * to OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalUiErrorHandlerA implements OnError {
    public final OnUICallback uiCallback;

    public PersonalUiErrorHandlerA(OnUICallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        // The info object is passed on without any check, so null arrives as null.
        PersonalHttpApi.dispatchUiError(uiCallback, info);
    }
}
