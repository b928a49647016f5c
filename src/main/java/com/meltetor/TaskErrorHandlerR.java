/*
 * Routes errors for one ApiCallback. onError gives each ErrorInfo with the callback to
 * TaskHttpApi.notifyApiError, and both accept overloads delegate to OnErrorDefaults with this
 * handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.ui.task.TaskHttpApi;

public final class TaskErrorHandlerR implements OnError {
    /**
     * Assigned only in the constructor, which does not check it for null.
     */
    public final ApiCallback apiCallback;

    public TaskErrorHandlerR(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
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
        TaskHttpApi.notifyApiError(apiCallback, info);
    }
}
