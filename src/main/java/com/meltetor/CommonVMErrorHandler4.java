/*
 * Reports a failure to a CommonVM. Both accept overloads go through ErrorDispatch with this
 * handler, and onError calls the static CommonVM.onCommonError with the held view model and the
 * ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonVMErrorHandler4 implements OnError {
    /**
     * The target of every onError call on this instance, set once by the constructor.
     */
    public final CommonVM viewModel;

    public CommonVMErrorHandler4(CommonVM commonVM) {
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

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CommonVM.onCommonError(this.viewModel, errorInfo);
    }
}
