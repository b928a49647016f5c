/*
 * Carries a MatchListVM and a refresh flag to MatchListVM.onMatchListError. The accept overloads
 * defer to ErrorConsumerHelper with this handler, and onError passes the view model, the flag and
 * the ErrorInfo in that order.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchListVM;

public final class MatchListErrorHandler implements OnError {
    public final MatchListVM viewModel;
    /**
     * Fixed when the handler is built, so every error from this instance reports the same flag.
     */
    public final boolean refresh;

    public MatchListErrorHandler(MatchListVM viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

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
        MatchListVM.onMatchListError(viewModel, refresh, errorInfo);
    }
}
