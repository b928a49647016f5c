/*
 * Ties errors to one MemberVM: accept overloads go to ErrorConsumerHelper, and onError calls
 * MemberVM.onMemberDoneListError with the stored view model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler3 implements OnError {
    /**
     * Final, so one handler keeps reporting to the same view model.
     */
    public final MemberVM viewModel;

    public MemberErrorHandler3(MemberVM memberVM) {
        this.viewModel = memberVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onMemberDoneListError(this.viewModel, errorInfo);
    }
}
