/*
 * Adapts an OnUICallback to OnError. onError forwards each ErrorInfo with the held callback to
 * ImHttpApi.notifyUiError, and both accept overloads hand this handler and their argument to
 * OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.ImHttpApi;

public final class ImErrorHandlerW implements OnError {
    public final OnUICallback uiCallback;

    public ImErrorHandlerW(OnUICallback uiCallback) {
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
        // There is no catch here, so anything the static call throws propagates out of onError.
        ImHttpApi.notifyUiError(uiCallback, info);
    }
}
