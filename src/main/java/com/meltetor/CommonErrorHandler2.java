/*
 * Holds no state: both accept overloads go to ErrorConsumerHelper, and onError sends the ErrorInfo
 * alone to CommonApi.handleCommonError, so any two instances behave the same.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.config.api.CommonApi;

public final class CommonErrorHandler2 implements OnError {
    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommonApi.handleCommonError(errorInfo);
    }
}
