/*
 * Wraps a CommonVM as an OnError. The two accept overloads pass this handler and their argument to
 * ErrorDispatch, while onError gives the held view model and the error to
 * CommonVM.handleCommonError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonVMErrorHandler6 implements OnError {

    /**
     * Fixed at construction, so each onError call on this instance targets this one view model.
     */
    public final CommonVM commonVM;

    public CommonVMErrorHandler6(CommonVM commonVM) {
        this.commonVM = commonVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommonVM.handleCommonError(this.commonVM, errorInfo);
    }
}
