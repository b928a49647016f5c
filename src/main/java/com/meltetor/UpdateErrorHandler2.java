package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.update.UpdateApi;

/**
 * Keeps an UpdateApi, a key string, a value string and a LifecycleCallback so error handling gets
 * all four: accept overloads go to ErrorConsumerHelper, and onError passes them plus the ErrorInfo
 * to UpdateApi.handleUpdateError.
 */
public final class UpdateErrorHandler2 implements OnError {
    public final LifecycleCallback callback;
    public final String updateKey;
    public final UpdateApi updateApi;
    public final String updateValue;

    /**
     * Arguments come in api, key, value, callback order, which onError repeats; key and value are
     * both String, so swapping them at a call site still compiles.
     */
    public UpdateErrorHandler2(UpdateApi updateApi, String updateKey, String updateValue, LifecycleCallback lifecycleCallback) {
        this.updateApi = updateApi;
        this.updateKey = updateKey;
        this.updateValue = updateValue;
        this.callback = lifecycleCallback;
    }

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
        UpdateApi.handleUpdateError(this.updateApi, this.updateKey, this.updateValue, this.callback, errorInfo);
    }
}
