/*
 * Routes errors for a CommonVM through the OnError interface. The accept overloads forward this
 * handler and the value to ErrorDispatch. onError passes the held view model and ErrorInfo to
 * CommonVM.onCommonError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonVMErrorHandler5 implements OnError {

    public final CommonVM viewModel;

    public CommonVMErrorHandler5(CommonVM commonVM) {
        this.viewModel = commonVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The view model is passed explicitly because onCommonError is a static method.
        CommonVM.onCommonError(this.viewModel, errorInfo);
    }
}
