/*
 * Stateless error handler: both accept overloads pass this handler and their argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.detail.vm.MatchLiveChatVM;

public final class MatchLiveChatErrorHandler implements OnError {

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        // No view model instance is held, so the error goes to a static MatchLiveChatVM method
        // with the ErrorInfo alone.
        MatchLiveChatVM.onRequestError(info);
    }
}
