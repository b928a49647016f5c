/*
 * Routes errors from an OnError callback into AiQiYiUpHttpApi. Both accept overloads delegate to
 * ErrorConsumers with this instance, and onError forwards the stored api plus the ErrorInfo.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.AiQiYiUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class AiQiYiUpErrorForwarder implements OnError {
    /**
     * Fixed at construction and passed as the first argument of every onError call.
     */
    public final AiQiYiUpHttpApi api;

    public AiQiYiUpErrorForwarder(AiQiYiUpHttpApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ErrorConsumers.forwardThrowable(this, throwable);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumers.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        AiQiYiUpHttpApi.onAiQiYiUpError(this.api, errorInfo);
    }
}
