/*
 * Turns request failures into calls on StatisticsHttpApi.handleRequestError, pairing each
 * ErrorInfo with the ApiCallback fixed at construction. Both accept overloads hand their input to
 * OnErrorDefaults together with this handler, so onError is the part specific to this class.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.StatisticsHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;

/** Forwards errors to {@code StatisticsHttpApi.handleRequestError}. */
public final class StatisticsErrorHandler implements OnError {
    /**
     * Set once by the constructor and never replaced; a null reaches StatisticsHttpApi unchecked.
     */
    public final ApiCallback apiCallback;

    public StatisticsErrorHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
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
        StatisticsHttpApi.handleRequestError(apiCallback, error);
    }
}
