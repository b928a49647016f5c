/*
 * Turns request failures into calls on InfoHttpApi.handleRequestError, pairing each ErrorInfo with
 * the OnUICallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

/** Forwards errors to {@code InfoHttpApi.handleRequestError}. */
public final class InfoUiErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null is not rejected here and reaches
     * InfoHttpApi unchanged.
     */
    public final OnUICallback uiCallback;

    public InfoUiErrorHandler(OnUICallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        InfoHttpApi.handleRequestError(uiCallback, error);
    }
}
