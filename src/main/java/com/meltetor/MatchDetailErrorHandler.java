/*
 * Routes request failures to a MatchDetailVM. Both accept overloads delegate to ErrorDispatch, and
 * onError passes each ErrorInfo, with the held view model, to the static
 * MatchDetailVM.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDetailVM;

public final class MatchDetailErrorHandler implements OnError {

    /**
     * This field is final and set once, so every error from this handler reaches the same view
     * model.
     */
    public final MatchDetailVM viewModel;

    public MatchDetailErrorHandler(MatchDetailVM matchDetailVM) {
        viewModel = matchDetailVM;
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
        MatchDetailVM.onRequestError(viewModel, errorInfo);
    }
}
