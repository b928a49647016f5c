/*
 * Routes failures to CompetitionTeamVM.j together with the view model bound at construction:
 * accept(Object) narrows to Throwable, accept(Throwable) wraps it in an ErrorInfo via
 * ErrorConsumerHelper, and onError makes the call.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

/**
 * CompetitionTeamVM 的错误回调转发类
 */
public final class CompetitionTeamErrorHandler3 implements OnError {

    public final CompetitionTeamVM teamVm;

    public CompetitionTeamErrorHandler3(CompetitionTeamVM teamVm) {
        this.teamVm = teamVm;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A non-Throwable o makes the cast throw ClassCastException.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.j(teamVm, errorInfo);
    }
}
