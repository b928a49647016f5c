/*
 * Sends request failures to a CompetitionTeamVM. Both accept overloads pass this handler to
 * ErrorConsumerHelper, and onError hands the ErrorInfo and the held view model to
 * CompetitionTeamVM.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler5 implements OnError {
    /**
     * Fixed at construction; the constructor does not check for null, so a null vm is forwarded as
     * is.
     */
    public final CompetitionTeamVM vm;

    public CompetitionTeamErrorHandler5(CompetitionTeamVM vm) {
        this.vm = vm;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ErrorConsumerHelper.forwardError(this, error);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.handleError(vm, errorInfo);
    }
}
