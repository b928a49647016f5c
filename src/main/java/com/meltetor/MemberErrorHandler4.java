/*
 * Ties error delivery to a MemberVM. The accept overloads go to ErrorConsumerHelper, and onError
 * passes the held view model and the ErrorInfo to the static MemberVM.onQiuPiaoQuanYiError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler4 implements OnError {

    /**
     * The view model is given to the static handler as an argument rather than called directly.
     */
    public final MemberVM viewModel;

    public MemberErrorHandler4(MemberVM viewModel) {
        this.viewModel = viewModel;
    }



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override public final void onError(ErrorInfo e) {
        MemberVM.onQiuPiaoQuanYiError(viewModel, e);
    }
}
