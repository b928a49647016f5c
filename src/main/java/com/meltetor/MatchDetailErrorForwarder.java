/*
 * Bridges an OnError callback to MatchDetailVM. Both accept overloads go through ErrorDispatch
 * with this instance, and onError passes the held view model with the ErrorInfo to
 * onMatchDetailError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDetailVM;

public final class MatchDetailErrorForwarder implements OnError {
    /**
     * Final, so one view model receives every forwarded error.
     */
    public final MatchDetailVM viewModel;

    public MatchDetailErrorForwarder(MatchDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        MatchDetailVM.onMatchDetailError(this.viewModel, error);
    }
}
