/*
 * Bridges an OnError callback to ExpertCelebrityVM2. Both accept overloads go through
 * ErrorDispatch with this instance, and onError passes the held view model with the ErrorInfo to
 * failRankData4.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;

public final class ExpertCelebrityErrorForwarder implements OnError {
    /**
     * Final, so the same view model receives each forwarded error.
     */
    public final ExpertCelebrityVM2 viewModel;

    public ExpertCelebrityErrorForwarder(ExpertCelebrityVM2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        ExpertCelebrityVM2.failRankData4(this.viewModel, error);
    }
}
