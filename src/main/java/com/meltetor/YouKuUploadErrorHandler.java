/*
 * Implements the updata OnError with the rxhttp ErrorInfo type. Both accept overloads go through
 * RxErrorConsumerHelper, and onError passes the held YouKuBean with the ErrorInfo to
 * YouKuUpHttpApi.handleUploadError.
 */
package com.meltetor;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.YouKuUpHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class YouKuUploadErrorHandler implements OnError {
    /**
     * Captured once at construction, unchecked for null, and sent with every upload error this
     * instance handles.
     */
    public final YouKuBean bean;

    public YouKuUploadErrorHandler(YouKuBean bean) {
        this.bean = bean;
    }

    @Override
    public void accept(Object value) throws Exception {
        RxErrorConsumerHelper.forwardThrowable(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        RxErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        YouKuUpHttpApi.handleUploadError(bean, errorInfo);
    }
}
