/*
 * Holds a MemberVM for the OnError interface. Both accept overloads pass this handler and their
 * argument to ErrorDispatch, and onError hands the view model and error to
 * MemberVM.onMyMemQuanYiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler6 implements OnError {

    /**
     * Final reference fixed at construction; every onError call on this instance targets this view
     * model.
     */
    public final MemberVM memberVM;

    public MemberErrorHandler6(MemberVM memberVM) {
        this.memberVM = memberVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MemberVM.onMyMemQuanYiError(this.memberVM, errorInfo);
    }
}
