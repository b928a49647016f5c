/*
 * Binds an OnError to one GsVM. onError sends each ErrorInfo, together with that view model, to
 * GsVM.handleOdsRequestError, and both accept overloads defer to OnErrorDefaults.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.vm.GsVM;

public final class GsErrorHandlerI implements OnError {
    /**
     * Final and assigned only in the constructor, with no null check.
     */
    public final GsVM gsVm;

    public GsErrorHandlerI(GsVM gsVm) {
        this.gsVm = gsVm;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptObject(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptThrowable(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo info) {
        GsVM.handleOdsRequestError(gsVm, info);
    }
}
