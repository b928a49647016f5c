/*
 * Holds a FollowedVM and a RefreshType. The accept overloads go through OnErrorDefaults with this
 * handler, and onError passes both stored values and the ErrorInfo to FollowedVM.onRefreshError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;

public final class FollowedRefreshErrorHandler2 implements OnError {
    public final FollowedVM followedVM;
    /**
     * Forwarded unchanged as the second argument of onRefreshError, between the view model and the
     * ErrorInfo.
     */
    public final RefreshType refreshType;

    public FollowedRefreshErrorHandler2(FollowedVM followedVM, RefreshType refreshType) {
        this.followedVM = followedVM;
        this.refreshType = refreshType;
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
    public final void onError(ErrorInfo errorInfo) {
        FollowedVM.onRefreshError(followedVM, refreshType, errorInfo);
    }
}
