/*
 * Implements the updata OnError, which takes rxhttp's ErrorInfo, so the accept overloads use
 * CallOnErrorDefaults. onError passes the stored WeiboUpHttpApi and the ErrorInfo to the static
 * WeiboUpHttpApi.onUploadError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.WeiboUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class WeiboUpErrorHandler implements OnError {
    /**
     * The instance the static onUploadError receives as its first argument.
     */
    public final WeiboUpHttpApi weiboUpHttpApi;

    public WeiboUpErrorHandler(WeiboUpHttpApi weiboUpHttpApi) {
        this.weiboUpHttpApi = weiboUpHttpApi;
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
        WeiboUpHttpApi.onUploadError(weiboUpHttpApi, errorInfo);
    }
}
