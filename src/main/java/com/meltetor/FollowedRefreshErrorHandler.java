/*
 * Pairs a FollowedVM with a RefreshType for error handling: accept overloads go to
 * ErrorConsumerHelper, and onError passes the view model, the captured RefreshType and the
 * ErrorInfo to FollowedVM.handleFollowedRefreshError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

public final class FollowedRefreshErrorHandler implements OnError {
    /**
     * The refresh type is fixed per instance, so errors for a different RefreshType need a
     * separate handler.
     */
    public final RefreshType refreshType;
    public final FollowedVM viewModel;

    public FollowedRefreshErrorHandler(FollowedVM followedVM, RefreshType refreshType) {
        this.viewModel = followedVM;
        this.refreshType = refreshType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumerHelper.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedVM.handleFollowedRefreshError(this.viewModel, this.refreshType, errorInfo);
    }
}
