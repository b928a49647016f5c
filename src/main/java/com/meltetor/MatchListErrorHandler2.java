/*
 * Makes a MatchListVM usable as an OnError; each error arrives at the static MatchListVM.f
 * together with that view model instance.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchListVM;

public final class MatchListErrorHandler2 implements OnError {
    public final MatchListVM viewModel;

    public MatchListErrorHandler2(MatchListVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MatchListVM.f(viewModel, it);
    }
}
