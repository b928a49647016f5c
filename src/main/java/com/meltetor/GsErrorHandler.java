/*
 * Turns fetch failures into calls on GsVM.handleOdsFetchError, passing the view model captured at
 * construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults with this
 * handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.vm.GsVM;

/** Forwards errors to {@code GsVM.handleOdsFetchError}. */
public final class GsErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null reaches GsVM.handleOdsFetchError unchecked.
     */
    public final GsVM viewModel;

    public GsErrorHandler(GsVM viewModel) {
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
        GsVM.handleOdsFetchError(viewModel, error);
    }
}
