/*
 * Adapts a CompetitionTeamVM to OnError. Accept calls are forwarded through ErrorConsumerHelper
 * together with this handler, and onError sends the ErrorInfo and the view model to
 * CompetitionTeamVM.onCompetitionTeamError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler7 implements OnError {
    /**
     * Assigned once in the constructor and passed as the first argument of every onError call.
     */
    public final CompetitionTeamVM viewModel;

    public CompetitionTeamErrorHandler7(CompetitionTeamVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.onCompetitionTeamError(this.viewModel, errorInfo);
    }
}
