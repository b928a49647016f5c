/*
 * Binds an ExpertCelebrityVM2 to an OnError: accept overloads defer to ErrorConsumerHelper, and
 * onError reports the ErrorInfo through ExpertCelebrityVM2.failRankData1 together with the stored
 * view model.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;

public final class ExpertCelebrityErrorHandler2 implements OnError {
    /**
     * Final and set once, so one handler instance always reports to the same view model.
     */
    public final ExpertCelebrityVM2 viewModel;

    public ExpertCelebrityErrorHandler2(ExpertCelebrityVM2 expertCelebrityVM2) {
        this.viewModel = expertCelebrityVM2;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertCelebrityVM2.failRankData1(this.viewModel, errorInfo);
    }
}
