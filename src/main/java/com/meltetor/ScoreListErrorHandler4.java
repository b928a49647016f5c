/*
 * Holds no state. Both accept overloads pass this handler to ErrorConsumerHelper, and onError
 * gives only the ErrorInfo to the static ScoreListVM.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;

public final class ScoreListErrorHandler4 implements OnError {



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    /**
     * No view model instance is held, so only the ErrorInfo reaches the static handler.
     */
    @Override public final void onError(ErrorInfo e) {
        ScoreListVM.handleError(e);
    }
}
