/*
 * Routes main request errors without any state: both accept overloads delegate to OnErrorDefaults
 * with this handler, and onError calls the static MainHttpApi.onMainRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

/**
 * {@link OnError} that passes errors on to {@link MainHttpApi}.
 */
public final class MainErrorHandler2 implements OnError {

    public MainErrorHandler2() {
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
        // No callback is stored, so only the error is passed on.
        MainHttpApi.onMainRequestError(error);
    }
}
