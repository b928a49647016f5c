/*
 * Routes request errors to one MatchIntegralVM: both accept overloads delegate to OnErrorDefaults
 * with this handler, and onError forwards the ErrorInfo with the stored view model to the static
 * MatchIntegralVM.onMatchIntegralError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchIntegralVM;

/**
 * {@link OnError} that passes errors on to the given {@link MatchIntegralVM}.
 */
public final class MatchIntegralErrorHandler2 implements OnError {

    public final MatchIntegralVM viewModel;

    public MatchIntegralErrorHandler2(MatchIntegralVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The view model is passed explicitly because the target is static.
        MatchIntegralVM.onMatchIntegralError(viewModel, error);
    }
}
