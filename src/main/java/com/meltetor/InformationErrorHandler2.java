/*
 * Routes errors of an information request to its ApiCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * InforMationHttpApi.onInformationRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

/**
 * {@link OnError} that passes errors for an {@link ApiCallback} on to {@link InforMationHttpApi}.
 */
public final class InformationErrorHandler2 implements OnError {

    public final ApiCallback callback;

    public InformationErrorHandler2(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The callback is final, so one instance serves exactly the callback given to its
        // constructor.
        InforMationHttpApi.onInformationRequestError(callback, error);
    }
}
