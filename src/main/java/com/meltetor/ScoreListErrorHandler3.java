/*
 * Reports score list errors to a ScoreListVM. The accept overloads pass this handler and their
 * argument to ErrorDispatch. onError calls ScoreListVM.onScoreListError with the stored view
 * model, the RefreshType and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.i.vm.ScoreListVM;

public final class ScoreListErrorHandler3 implements OnError {

    /**
     * Captured at construction so each error carries the refresh type of the request that created
     * this handler.
     */
    public final RefreshType refreshType;

    public final ScoreListVM viewModel;

    public ScoreListErrorHandler3(ScoreListVM scoreListVM, RefreshType refreshType) {
        this.viewModel = scoreListVM;
        this.refreshType = refreshType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ScoreListVM.onScoreListError(this.viewModel, this.refreshType, errorInfo);
    }
}
