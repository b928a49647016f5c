/*
 * Turns request failures into calls on RankingVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler, so onError is the class-specific step.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.RankingVM;

/** Forwards errors to {@code RankingVM.handleRequestError}. */
public final class RankingErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through unchecked.
     */
    public final RankingVM viewModel;

    public RankingErrorHandler(RankingVM viewModel) {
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
        RankingVM.handleRequestError(viewModel, error);
    }
}
