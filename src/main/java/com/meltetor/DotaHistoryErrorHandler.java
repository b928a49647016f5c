/*
 * Ties error reporting to one DotaDataHistoryVM. The accept overloads defer to OnErrorDefaults
 * with this handler, and onError calls the static DotaDataHistoryVM.onRequestError with the stored
 * instance and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataHistoryVM;

public final class DotaHistoryErrorHandler implements OnError {
    public final DotaDataHistoryVM dotaDataHistoryVM;

    public DotaHistoryErrorHandler(DotaDataHistoryVM dotaDataHistoryVM) {
        this.dotaDataHistoryVM = dotaDataHistoryVM;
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
        // The view model goes in as an explicit first argument because the target is a static
        // method, not an instance call.
        DotaDataHistoryVM.onRequestError(dotaDataHistoryVM, errorInfo);
    }
}
