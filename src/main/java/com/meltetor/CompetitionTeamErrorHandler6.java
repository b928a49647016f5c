/*
 * Connects a CompetitionTeamVM to the OnError interface. Each accept overload forwards itself and
 * its argument through ErrorDispatch, and onError passes the stored view model with the error to
 * CompetitionTeamVM.handleCompetitionTeamError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler6 implements OnError {

    /**
     * Final reference set at construction; every error routed by this instance reaches this view
     * model.
     */
    public final CompetitionTeamVM competitionTeamVM;

    public CompetitionTeamErrorHandler6(CompetitionTeamVM competitionTeamVM) {
        this.competitionTeamVM = competitionTeamVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.handleCompetitionTeamError(this.competitionTeamVM, errorInfo);
    }
}
