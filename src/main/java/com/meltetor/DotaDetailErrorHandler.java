/*
 * Turns request failures into calls on DotaDetailVM.handleRequestError, passing the view model
 * captured at construction with each ErrorInfo. Both accept overloads defer to OnErrorDefaults
 * with this handler.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

/** Forwards errors to {@code DotaDetailVM.handleRequestError}. */
public final class DotaDetailErrorHandler implements OnError {
    /**
     * Held for the handler's whole life; a null is passed through to DotaDetailVM unchecked.
     */
    public final DotaDetailVM viewModel;

    public DotaDetailErrorHandler(DotaDetailVM viewModel) {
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
        DotaDetailVM.handleRequestError(viewModel, error);
    }
}
