/*
 * Adapts a live data wrapper to the OnError interface for the match HTTP API. Both accept
 * overloads pass this handler and the incoming value to ErrorDispatch. onError passes the stored
 * wrapper and the error info to notifyLiveDataError.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

public final class MatchLiveDataErrorHandler implements OnError {

    /**
     * Set once in the constructor, so every error reported by this instance targets the same
     * wrapper.
     */
    public final LiveDataWrap liveData;

    public MatchLiveDataErrorHandler(LiveDataWrap liveData) {
        this.liveData = liveData;
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.notifyLiveDataError(liveData, errorInfo);
    }
}
