/*
 * Connects OnError to CsDataRecentVM.onRecentError: the accept overloads delegate to the
 * OnErrorDefaults helpers with this handler, and onError passes the captured view model together
 * with the ErrorInfo to the static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.cs.CsDataRecentVM;

/**
 * CS 近期数据错误回调适配器。
 */
public final class CsRecentErrorHandler implements OnError {

    /**
     * Fixed at construction; each onError call targets this instance.
     */
    public final CsDataRecentVM recentVm;

    public CsRecentErrorHandler(CsDataRecentVM recentVm) {
        this.recentVm = recentVm;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        CsDataRecentVM.onRecentError(this.recentVm, error);
    }
}
