/*
 * Reports match list failures to a MatchListVM together with the refresh flag chosen when the
 * handler was built. The accept overloads defer to ErrorDispatch, and onError passes view model,
 * flag and ErrorInfo, in that order, to MatchListVM.onMatchListError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchListVM;

public final class MatchListErrorHandler3 implements OnError {
    /**
     * Captured per request and passed unchanged with each error.
     */
    public final boolean $refresh;
    public final MatchListVM viewModel;

    public MatchListErrorHandler3(MatchListVM matchListVM, boolean refresh) {
        this.viewModel = matchListVM;
        this.$refresh = refresh;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatch.forwardError(this, th);
    }

    @Override // cn.dalrelia.com.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        MatchListVM.onMatchListError(this.viewModel, this.$refresh, errorInfo);
    }
}
