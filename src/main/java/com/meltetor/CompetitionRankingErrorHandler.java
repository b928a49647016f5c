/*
 * Routes ranking failures back to their view model: both accept overloads hand this handler and
 * their argument to the OnErrorDefaults helpers, while onError passes the held view model and the
 * ErrorInfo to CompetitionTeamScoreRankingVM.onRankingError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamScoreRankingVM;

/**
 * 赛事排名错误回调适配器。
 */
public final class CompetitionRankingErrorHandler implements OnError {

    /**
     * Final and set only by the constructor, so all errors from this handler reach the same view
     * model instance.
     */
    public final CompetitionTeamScoreRankingVM competitionRankingVm;

    public CompetitionRankingErrorHandler(CompetitionTeamScoreRankingVM competitionRankingVm) {
        this.competitionRankingVm = competitionRankingVm;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        CompetitionTeamScoreRankingVM.onRankingError(this.competitionRankingVm, error);
    }
}
