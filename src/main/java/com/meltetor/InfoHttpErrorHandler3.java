/*
 * Stateless OnError handler for info requests. The accept overloads pass this handler and the
 * value to ErrorDispatch. onError gives only the ErrorInfo to InfoHttpApi.onInfoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoHttpErrorHandler3 implements OnError {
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
        InfoHttpApi.onInfoError(errorInfo);
    }
}
