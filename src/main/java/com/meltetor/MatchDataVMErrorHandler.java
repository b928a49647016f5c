package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDataVM;

/**
 * Ties error handling to one MatchDataVM, set once at construction; accept overloads forward
 * themselves to OnErrorDefaults.
 */
public final class MatchDataVMErrorHandler implements OnError {
    public final MatchDataVM vm;

    public MatchDataVMErrorHandler(MatchDataVM vm) {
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
        // The view model is passed explicitly because the call goes through the class.
        MatchDataVM.i(vm, errorInfo);
    }
}
