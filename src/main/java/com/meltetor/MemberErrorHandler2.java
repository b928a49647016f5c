/*
 * Sends each failure, wrapped as an ErrorInfo, to MemberVM.onQiuZhuanHistoryError with the view
 * model bound at construction, after both accept overloads pass through ErrorConsumerHelper.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

/**
 * MemberVM 的错误回调转发类
 */
public final class MemberErrorHandler2 implements OnError {

    public final MemberVM memberVm;

    public MemberErrorHandler2(MemberVM memberVm) {
        this.memberVm = memberVm;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Throws ClassCastException for an argument that is not a Throwable.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onQiuZhuanHistoryError(memberVm, errorInfo);
    }
}
