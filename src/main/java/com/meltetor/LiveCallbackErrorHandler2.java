/*
 * Routes live request errors to their ApiCallback: both accept overloads delegate to
 * OnErrorDefaults with this handler, and onError passes the callback and ErrorInfo to the static
 * LiveHttpApi.onLiveCallbackError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

/**
 * {@link OnError} that passes errors for an {@link ApiCallback} on to {@link LiveHttpApi}.
 */
public final class LiveCallbackErrorHandler2 implements OnError {

    public final ApiCallback callback;

    public LiveCallbackErrorHandler2(ApiCallback callback) {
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
        // The callback captured at construction is passed explicitly on each error because the
        // target is static.
        LiveHttpApi.onLiveCallbackError(callback, error);
    }
}
