/*
 * Sends each failure, as an ErrorInfo, to DotaDetailVM.v along with the bound view model; both
 * accept overloads pass through ErrorConsumerHelper into onError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

/**
 * DotaDetailVM 的错误回调转发类
 */
public final class DotaDetailErrorHandler2 implements OnError {

    /**
     * Set once and passed unchanged with every error.
     */
    public final DotaDetailVM detailVm;

    public DotaDetailErrorHandler2(DotaDetailVM detailVm) {
        this.detailVm = detailVm;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        DotaDetailVM.v(detailVm, errorInfo);
    }
}
