/*
 * Field-free OnError. Accept calls go through ErrorConsumerHelper with this handler, and onError
 * hands the ErrorInfo to the static LiveChatVM.onChatError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.liveroom.vm.LiveChatVM;

public final class LiveChatErrorHandler implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // No view model instance is passed, because this handler holds none.
        LiveChatVM.onChatError(errorInfo);
    }
}
