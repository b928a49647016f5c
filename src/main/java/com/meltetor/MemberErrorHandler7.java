/*
 * Binds a MemberVM to OnError. The accept overloads pass through ErrorConsumerHelper with this
 * handler, and onError gives the view model and the ErrorInfo to MemberVM.onMemberLevelError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler7 implements OnError {
    /**
     * Stored once; every error this handler receives is sent to this view model.
     */
    public final MemberVM viewModel;

    public MemberErrorHandler7(MemberVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onMemberLevelError(this.viewModel, errorInfo);
    }
}
