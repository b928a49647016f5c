/*
 * Lets a CommonVM receive OnError events: the view model is stored once and passed with each
 * ErrorInfo to the static CommonVM.p.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonVMErrorHandler3 implements OnError {
    public final CommonVM viewModel;

    public CommonVMErrorHandler3(CommonVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(ErrorInfo it) {
        CommonVM.p(viewModel, it);
    }
}
