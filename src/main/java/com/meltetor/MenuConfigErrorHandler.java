/*
 * Adapts OnError to an OnUICallback for menu configuration. The accept overloads defer to
 * OnErrorDefaults with this handler, and onError sends the stored callback and the ErrorInfo to
 * MenuConfigApi.onUiCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.config.api.MenuConfigApi;

public final class MenuConfigErrorHandler implements OnError {
    /**
     * Final, fixed by the constructor and passed on with each error.
     */
    public final OnUICallback uiCallback;

    public MenuConfigErrorHandler(OnUICallback uiCallback) {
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
    public final void onError(ErrorInfo errorInfo) {
        MenuConfigApi.onUiCallbackError(uiCallback, errorInfo);
    }
}
