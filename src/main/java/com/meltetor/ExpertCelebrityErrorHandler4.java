/*
 * Routes errors to one ExpertCelebrityVM2 instance. The accept overloads defer to
 * ErrorConsumerHelper with this handler, and onError calls the static
 * ExpertCelebrityVM2.failRankData3 with the stored view model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;

public final class ExpertCelebrityErrorHandler4 implements OnError {
    public final ExpertCelebrityVM2 viewModel;

    public ExpertCelebrityErrorHandler4(ExpertCelebrityVM2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The method is static, so the instance comes from the field.
        ExpertCelebrityVM2.failRankData3(viewModel, errorInfo);
    }
}
