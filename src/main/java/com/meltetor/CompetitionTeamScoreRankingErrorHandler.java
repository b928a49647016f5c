/*
 * Sends ranking request failures to a CompetitionTeamScoreRankingVM. Each accept overload
 * delegates to ErrorDispatch, passing this handler along, while onError calls the view model's
 * static onRankingError with the stored instance and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamScoreRankingVM;

public final class CompetitionTeamScoreRankingErrorHandler implements OnError {
    /**
     * Bound at construction and final, so a handler never switches to another ranking view model.
     */
    public final CompetitionTeamScoreRankingVM viewModel;

    public CompetitionTeamScoreRankingErrorHandler(CompetitionTeamScoreRankingVM competitionTeamScoreRankingVM) {
        this.viewModel = competitionTeamScoreRankingVM;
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
        CompetitionTeamScoreRankingVM.onRankingError(this.viewModel, errorInfo);
    }
}
