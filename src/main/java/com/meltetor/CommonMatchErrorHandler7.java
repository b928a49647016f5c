/*
 * Connects request failures to a CommonMatchVM: both accept overloads pass this handler and their
 * argument to ErrorDispatch, while onError hands the stored view model and the ErrorInfo to
 * onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

public final class CommonMatchErrorHandler7 implements OnError {

    /**
     * Fixed at construction, so every error from this handler targets the same view model.
     */
    public final CommonMatchVM viewModel;

    public CommonMatchErrorHandler7(CommonMatchVM viewModel) {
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
        CommonMatchVM.onRequestError(viewModel, info);
    }
}
