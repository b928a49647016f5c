/*
 * Binds a DotaDataHistoryVM to the OnError interface; onError passes that view model and the
 * incoming ErrorInfo to the static DotaDataHistoryVM.h.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataHistoryVM;

public final class DotaHistoryErrorHandler2 implements OnError {
    public final DotaDataHistoryVM viewModel;

    public DotaHistoryErrorHandler2(DotaDataHistoryVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(ErrorInfo it) {
        DotaDataHistoryVM.h(viewModel, it);
    }
}
