/*
 * Reports refresh failures to a HotMatchVM. Both accept overloads delegate to ErrorDispatch, and
 * onError calls the static HotMatchVM.onRefreshError with the held view model, the held refresh
 * type and each ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.HotMatchVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

public final class HotMatchRefreshErrorHandler implements OnError {

    /**
     * This field and refreshType are both final, so a handler is fixed to one view model and a new
     * handler is needed for another.
     */
    public final HotMatchVM viewModel;

    /**
     * This value is passed unchanged to onRefreshError, which ties each handler instance to a
     * single RefreshType.
     */
    public final RefreshType refreshType;

    public HotMatchRefreshErrorHandler(HotMatchVM hotMatchVM, RefreshType refreshType) {
        viewModel = hotMatchVM;
        this.refreshType = refreshType;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        HotMatchVM.onRefreshError(viewModel, refreshType, errorInfo);
    }
}
