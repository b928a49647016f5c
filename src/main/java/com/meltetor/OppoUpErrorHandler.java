/*
 * Implements the updata OnError, which takes rxhttp's ErrorInfo, so both accept overloads use
 * CallOnErrorDefaults rather than OnErrorDefaults. onError passes the stored OppoUpHttpApi and the
 * ErrorInfo to the static OppoUpHttpApi.onUploadError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.OppoUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class OppoUpErrorHandler implements OnError {
    /**
     * The instance the static onUploadError receives as its first argument.
     */
    public final OppoUpHttpApi oppoUpHttpApi;

    public OppoUpErrorHandler(OppoUpHttpApi oppoUpHttpApi) {
        this.oppoUpHttpApi = oppoUpHttpApi;
    }

    @Override
    public void accept(Object o) throws Exception {
        CallOnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        CallOnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        OppoUpHttpApi.onUploadError(oppoUpHttpApi, errorInfo);
    }
}
