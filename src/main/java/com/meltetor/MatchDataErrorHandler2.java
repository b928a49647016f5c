/*
 * Ties a MatchDataVM to OnError. The accept overloads defer to ErrorConsumerHelper with this
 * handler, and onError sends the ErrorInfo with the view model to MatchDataVM.onMatchDataError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDataVM;

public final class MatchDataErrorHandler2 implements OnError {
    /**
     * Final; every error handled by this instance reaches the same view model.
     */
    public final MatchDataVM viewModel;

    public MatchDataErrorHandler2(MatchDataVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchDataVM.onMatchDataError(this.viewModel, errorInfo);
    }
}
