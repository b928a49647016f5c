/*
 * Binds a competition team view model to the OnError interface. Both accept overloads pass this
 * handler and the incoming value to ErrorDispatch. onError passes the view model and the error
 * info to the view model's static handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;

public final class CompetitionTeamErrorHandler implements OnError {

    /**
     * Fixed at construction, so every error from this handler targets the same view model.
     */
    public final CompetitionTeamVM viewModel;

    public CompetitionTeamErrorHandler(CompetitionTeamVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) throws Exception {
        ErrorDispatch.forwardAccept(this, result);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CompetitionTeamVM.handleError(viewModel, errorInfo);
    }
}
