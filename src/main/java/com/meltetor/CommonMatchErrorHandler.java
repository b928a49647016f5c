/*
 * Turns request failures into calls on CommonMatchVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

/** Forwards errors to {@code CommonMatchVM.handleRequestError}. */
public final class CommonMatchErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through to CommonMatchVM unchecked.
     */
    public final CommonMatchVM viewModel;

    public CommonMatchErrorHandler(CommonMatchVM viewModel) {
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
        CommonMatchVM.handleRequestError(viewModel, error);
    }
}
