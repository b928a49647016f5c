package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/**
 * Despite its name, this handler holds an ApiCallback, not a LifecycleCallback, and passes it to
 * InforMationHttpApi.onLifecycleError.
 */
public final class InforMationLifecycleErrorHandler implements OnError {
    public final ApiCallback callback;

    public InforMationLifecycleErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        InforMationHttpApi.onLifecycleError(callback, errorInfo);
    }
}
