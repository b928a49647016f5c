/*
 * Turns request failures into calls on CsMatchDetailVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;

/** Forwards errors to {@code CsMatchDetailVM.handleRequestError}. */
public final class CsMatchDetailErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through to CsMatchDetailVM unchecked.
     */
    public final CsMatchDetailVM viewModel;

    public CsMatchDetailErrorHandler(CsMatchDetailVM viewModel) {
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
        CsMatchDetailVM.handleRequestError(viewModel, error);
    }
}
