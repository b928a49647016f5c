/*
 * Holds no state. Both accept overloads pass this handler and the incoming value to ErrorDispatch.
 * onError passes only the error info to the member view model's static onUpMemberTaskError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler implements OnError {
    /**
     * Needs no arguments because onError uses nothing but the error info it receives.
     */
    public MemberErrorHandler() {}

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onUpMemberTaskError(errorInfo);
    }
}
