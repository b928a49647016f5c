/*
 * Routes request failures to a CompetitionTeamVM. Both accept overloads delegate to ErrorDispatch,
 * and onError passes each ErrorInfo, with the held view model, to the static
 * CompetitionTeamVM.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler2 implements OnError {

    /**
     * This field is final and set once, so every error from this handler reports against the same
     * view model.
     */
    public final CompetitionTeamVM viewModel;

    public CompetitionTeamErrorHandler2(CompetitionTeamVM competitionTeamVM) {
        viewModel = competitionTeamVM;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.onRequestError(viewModel, errorInfo);
    }
}
