/*
 * Adapts errors for an ApiCallback. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError forwards the stored callback and the ErrorInfo to
 * UserHttpApi.relayApiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiErrorRelay implements OnError {

    /**
     * Fixed at construction and handed unchanged to every relay, with no null check here.
     */
    public final ApiCallback apiCallback;

    public UserApiErrorRelay(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        UserHttpApi.relayApiError(apiCallback, e);
    }
}
