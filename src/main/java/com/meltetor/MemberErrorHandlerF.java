/*
 * Binds an OnError to one MemberVM. onError passes each ErrorInfo with that view model to
 * MemberVM.onQiuZhuanError, and both accept overloads delegate to OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandlerF implements OnError {
    /**
     * Final, assigned once and never null-checked here.
     */
    public final MemberVM memberVm;

    public MemberErrorHandlerF(MemberVM memberVm) {
        this.memberVm = memberVm;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        MemberVM.onQiuZhuanError(memberVm, info);
    }
}
