/*
 * Routes upload errors to one XiMaLaYaUpHttpApi instance, using a different OnError interface and
 * the rxhttp ErrorInfo type; both accept overloads delegate to CallOnErrorDefaults with this
 * handler, and onError calls the static XiMaLaYaUpHttpApi.onUploadError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;
import com.alveren.updata.http.XiMaLaYaUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * {@link OnError} that passes errors on to the given {@link XiMaLaYaUpHttpApi}.
 */
public final class XiMaLaYaUpErrorHandler
        implements OnError {

    public final XiMaLaYaUpHttpApi api;

    public XiMaLaYaUpErrorHandler(XiMaLaYaUpHttpApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object o) throws Exception {
        CallOnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        CallOnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The target is static, so the instance stored at construction is passed in explicitly.
        XiMaLaYaUpHttpApi.onUploadError(api, error);
    }
}
