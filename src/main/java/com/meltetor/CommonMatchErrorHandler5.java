/*
 * Sends request failures to a CommonMatchVM. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError hands the ErrorInfo and the held view model to
 * CommonMatchVM.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

public final class CommonMatchErrorHandler5 implements OnError {
    /**
     * Fixed at construction; a null vm is stored and forwarded as given.
     */
    public final CommonMatchVM vm;

    public CommonMatchErrorHandler5(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommonMatchVM.handleError(vm, errorInfo);
    }
}
