/*
 * Binds an OnError to one RankingVM. onError hands each ErrorInfo and that view model to
 * RankingVM.onRankingError, and both accept overloads defer to OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.RankingVM;

public final class RankingErrorHandlerE implements OnError {
    /**
     * Final, so the handler keeps reporting to the same view model for its whole life.
     */
    public final RankingVM rankingVm;

    public RankingErrorHandlerE(RankingVM rankingVm) {
        this.rankingVm = rankingVm;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        RankingVM.onRankingError(rankingVm, info);
    }
}
