/*
 * Delivers a history request failure to a CsDataHistoryVM. The two accept overloads forward to
 * ErrorDispatch with this handler, and onError calls CsDataHistoryVM.onHistoryError with the held
 * view model and ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.cs.CsDataHistoryVM;

public final class CsDataHistoryErrorHandler implements OnError {
    /**
     * Set once; every error handled by this instance goes to this view model.
     */
    public final CsDataHistoryVM viewModel;

    public CsDataHistoryErrorHandler(CsDataHistoryVM csDataHistoryVM) {
        this.viewModel = csDataHistoryVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CsDataHistoryVM.onHistoryError(this.viewModel, errorInfo);
    }
}
