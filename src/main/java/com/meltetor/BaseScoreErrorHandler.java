/*
 * Routes request errors to a score view model: both accept overloads hand their input to
 * OnErrorDefaults with this handler, and onError calls the static BaseScoreVM.onScoreError with
 * the view model and refresh type fixed at construction.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.BaseScoreVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

/**
 * {@link OnError} that passes errors, with their {@link RefreshType}, on to the given {@link BaseScoreVM}.
 */
public final class BaseScoreErrorHandler implements OnError {

    public final BaseScoreVM viewModel;
    public final RefreshType refreshType;

    public BaseScoreErrorHandler(BaseScoreVM viewModel, RefreshType refreshType) {
        this.viewModel = viewModel;
        this.refreshType = refreshType;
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
        // Both fields are final, so every error this instance receives reaches the same view model
        // with the same refresh type.
        BaseScoreVM.onScoreError(viewModel, refreshType, error);
    }
}
