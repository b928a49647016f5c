/*
 * Bridges an OnError callback to UpdateApi. Both accept overloads go through ErrorDispatch with
 * this instance, and onError passes only the ErrorInfo to the static onUpdateError, since no state
 * is held.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.update.UpdateApi;

public final class UpdateErrorForwarder implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        UpdateApi.onUpdateError(error);
    }
}
