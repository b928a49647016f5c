/*
 * Routes request failures to a CommonMatchVM. Both accept overloads delegate to ErrorDispatch, and
 * onError passes each ErrorInfo, together with the held view model, to the static
 * CommonMatchVM.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

public final class CommonMatchErrorHandler3 implements OnError {

    /**
     * This field is final and set once, so every error from this handler reaches the same view
     * model.
     */
    public final CommonMatchVM viewModel;

    public CommonMatchErrorHandler3(CommonMatchVM commonMatchVM) {
        viewModel = commonMatchVM;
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
        CommonMatchVM.onRequestError(viewModel, errorInfo);
    }
}
