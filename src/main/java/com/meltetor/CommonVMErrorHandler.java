package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

/**
 * Ties error handling to one CommonVM, set once at construction; accept overloads forward
 * themselves to OnErrorDefaults.
 */
public final class CommonVMErrorHandler implements OnError {
    public final CommonVM vm;

    public CommonVMErrorHandler(CommonVM vm) {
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
        // The instance is passed explicitly since the call goes through the class.
        CommonVM.l(vm, errorInfo);
    }
}
