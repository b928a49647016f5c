/*
 * Reports score list failures to a ScoreListVM, along with the RefreshType chosen when the handler
 * was built. The accept overloads route through ErrorDispatch, and onError passes view model,
 * refresh type and ErrorInfo, in that order, to ScoreListVM.onScoreListError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;

public final class ScoreListErrorHandler2 implements OnError {
    /**
     * Captured per request and forwarded unchanged so that the error routine knows which kind of
     * refresh failed.
     */
    public final RefreshType $refreshType;
    public final ScoreListVM viewModel;

    public ScoreListErrorHandler2(ScoreListVM scoreListVM, RefreshType refreshType) {
        this.viewModel = scoreListVM;
        this.$refreshType = refreshType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        ScoreListVM.onScoreListError(this.viewModel, this.$refreshType, errorInfo);
    }
}
