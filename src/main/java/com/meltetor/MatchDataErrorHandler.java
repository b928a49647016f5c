/*
 * Turns request failures into calls on MatchDataVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler, so onError is the class-specific step.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDataVM;

/** SAM handler that forwards failures to {@code MatchDataVM.handleRequestError}. */
public final class MatchDataErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through unchecked.
     */
    public final MatchDataVM viewModel;

    public MatchDataErrorHandler(MatchDataVM viewModel) {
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
        MatchDataVM.handleRequestError(viewModel, error);
    }
}
