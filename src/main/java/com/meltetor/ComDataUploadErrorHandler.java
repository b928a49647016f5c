/*
 * Carries a KuaiShouApiHttpApi instance and a ComDataUpBean into an rxhttp-style error callback:
 * accept(Object) goes to RxErrorConsumerHelper.forwardThrowable, accept(Throwable) to
 * RxErrorConsumerHelper.forwardError, and onError passes api, comData and the ErrorInfo to the
 * static KuaiShouApiHttpApi.handleComDataUploadError.
 */
package com.meltetor;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.KuaiShouApiHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Implements the com8 OnError, so errors arrive in onError as rxhttp's ErrorInfo, not the
 * common one.
 */
public final class ComDataUploadErrorHandler implements OnError {
    /**
     * Both fields are final and set together, so each onError call on one instance sees the same
     * pair.
     */
    public final KuaiShouApiHttpApi api;
    public final ComDataUpBean comData;

    public ComDataUploadErrorHandler(KuaiShouApiHttpApi kuaiShouApiHttpApi, ComDataUpBean comDataUpBean) {
        this.api = kuaiShouApiHttpApi;
        this.comData = comDataUpBean;
    }

    @Override
    public void accept(Object obj) throws Exception {
        RxErrorConsumerHelper.forwardThrowable(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        RxErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        KuaiShouApiHttpApi.handleComDataUploadError(this.api, this.comData, errorInfo);
    }
}
