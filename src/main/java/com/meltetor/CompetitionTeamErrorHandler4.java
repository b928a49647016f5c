/*
 * Ties error handling to one CompetitionTeamVM: accept overloads forward to ErrorConsumerHelper,
 * and onError calls the static CompetitionTeamVM.handleCompetitionTeamError with the stored view
 * model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler4 implements OnError {
    /**
     * Captured in the constructor and handed to the static handler as its first argument.
     */
    public final CompetitionTeamVM viewModel;

    public CompetitionTeamErrorHandler4(CompetitionTeamVM competitionTeamVM) {
        this.viewModel = competitionTeamVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.handleCompetitionTeamError(this.viewModel, errorInfo);
    }
}
