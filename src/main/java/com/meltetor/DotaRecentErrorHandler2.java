/*
 * Connects failures to a DotaDataRecentVM: both accept overloads pass this handler and their
 * argument to ErrorDispatch, while onError hands the stored view model and the ErrorInfo to its
 * static onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataRecentVM;

public final class DotaRecentErrorHandler2 implements OnError {

    /**
     * Assigned once in the constructor; each onError call passes this same instance.
     */
    public final DotaDataRecentVM viewModel;

    public DotaRecentErrorHandler2(DotaDataRecentVM viewModel) {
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
    public final void onError(ErrorInfo info) {
        DotaDataRecentVM.onRequestError(viewModel, info);
    }
}
