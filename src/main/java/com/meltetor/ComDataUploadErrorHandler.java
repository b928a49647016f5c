package com.meltetor;

import cn.dalrelia.com8.bean.ComDataUpBean;
import cn.dalrelia.com8.call.OnError;
import cn.dalrelia.com8.http.KuaiShouApiHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Implements the com8 OnError, so errors arrive in handleError as rxhttp's ErrorInfo, not the
 * common one.
 */
public final class ComDataUploadErrorHandler implements OnError {
    public final KuaiShouApiHttpApi api;
    public final ComDataUpBean comData;

    public ComDataUploadErrorHandler(KuaiShouApiHttpApi kuaiShouApiHttpApi, ComDataUpBean comDataUpBean) {
        this.api = kuaiShouApiHttpApi;
        this.comData = comDataUpBean;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Object input goes through forwardThrowable, unlike the handlers using
        // ErrorConsumerHelper.
        RxErrorConsumerHelper.forwardThrowable(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        RxErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void handleError(ErrorInfo errorInfo) {
        KuaiShouApiHttpApi.handleComDataUploadError(this.api, this.comData, errorInfo);
    }
}
