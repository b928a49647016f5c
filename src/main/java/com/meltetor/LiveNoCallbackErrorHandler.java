/*
 * Routes live request errors that have no callback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError calls the static
 * LiveHttpApi.onLiveNoCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;

/**
 * {@link OnError} that passes errors on to {@link LiveHttpApi}.
 */
public final class LiveNoCallbackErrorHandler implements OnError {

    public LiveNoCallbackErrorHandler() {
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
        // No state is kept, so only the error is passed on.
        LiveHttpApi.onLiveNoCallbackError(error);
    }
}
