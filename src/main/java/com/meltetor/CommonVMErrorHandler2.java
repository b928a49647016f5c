/*
 * A stateless error adapter: both accept overloads delegate to ErrorDispatch, and onError sends
 * each ErrorInfo to the static CommonVM.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonVMErrorHandler2 implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    /**
     * It reads no instance state, so any instance of this class behaves the same.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommonVM.onRequestError(errorInfo);
    }
}
