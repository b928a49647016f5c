/*
 * Turns request failures into calls on MatchIntegralVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler, so onError is the class-specific step.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchIntegralVM;

/** SAM handler that forwards failures to {@code MatchIntegralVM.handleRequestError}. */
public final class MatchIntegralErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through unchecked.
     */
    public final MatchIntegralVM viewModel;

    public MatchIntegralErrorHandler(MatchIntegralVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        MatchIntegralVM.handleRequestError(viewModel, error);
    }
}
