package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

/**
 * Ties error handling to one CommonMatchVM, fixed at construction; both accept overloads hand
 * themselves and their argument to OnErrorDefaults.
 */
public final class CommonMatchErrorHandler2 implements OnError {
    public final CommonMatchVM vm;

    public CommonMatchErrorHandler2(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The view model is passed explicitly because the call is made through the class.
        CommonMatchVM.i(vm, errorInfo);
    }
}
