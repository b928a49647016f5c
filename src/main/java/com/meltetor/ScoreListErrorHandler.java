/*
 * Carries a ScoreListVM and a RefreshType to ScoreListVM.onScoreListError. The accept overloads
 * delegate to ErrorConsumerHelper with this handler, and onError passes the view model, the
 * refresh type and the ErrorInfo in that order.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;

public final class ScoreListErrorHandler implements OnError {
    public final ScoreListVM viewModel;
    /**
     * Fixed when the handler is built, so one instance reports every error under a single refresh
     * type.
     */
    public final RefreshType refreshType;

    public ScoreListErrorHandler(ScoreListVM viewModel, RefreshType refreshType) {
        this.viewModel = viewModel;
        this.refreshType = refreshType;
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
        ScoreListVM.onScoreListError(viewModel, refreshType, errorInfo);
    }
}
