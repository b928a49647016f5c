/*
 * Routes failures to a MemberVM. Both accept overloads delegate to ErrorDispatch, and onError
 * passes each ErrorInfo, with the held view model, to the static MemberVM.onUndoTaskListError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberViewModelErrorHandler implements OnError {

    /**
     * This field is final and set once, so every error from this handler reaches the same view
     * model.
     */
    public final MemberVM viewModel;

    public MemberViewModelErrorHandler(MemberVM memberVM) {
        viewModel = memberVM;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onUndoTaskListError(viewModel, errorInfo);
    }
}
