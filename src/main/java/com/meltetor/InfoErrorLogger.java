/*
 * Stateless OnError handler. The accept overloads delegate to ErrorConsumerHelper, and onError
 * passes only the ErrorInfo to InfoHttpApi.onInfoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoErrorLogger implements OnError {
    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // No callback or view model is held, so only the ErrorInfo itself is passed on.
        InfoHttpApi.onInfoError(errorInfo);
    }
}
