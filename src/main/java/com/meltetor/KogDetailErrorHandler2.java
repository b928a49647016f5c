/*
 * Routes request failures to a KogDetailVM. Both accept overloads delegate to ErrorDispatch, and
 * onError passes each ErrorInfo, with the held view model, to the static
 * KogDetailVM.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.kog.KogDetailVM;

public final class KogDetailErrorHandler2 implements OnError {

    /**
     * This field is final and set once, so every error from this handler reaches the same view
     * model.
     */
    public final KogDetailVM viewModel;

    public KogDetailErrorHandler2(KogDetailVM kogDetailVM) {
        viewModel = kogDetailVM;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        KogDetailVM.onRequestError(viewModel, errorInfo);
    }
}
