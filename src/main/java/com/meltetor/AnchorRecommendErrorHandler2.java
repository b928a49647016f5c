/*
 * Connects request failures to a BaseAnchorRecommendVM: both accept overloads pass this handler
 * and their argument to ErrorDispatch, while onError hands the stored view model and the ErrorInfo
 * to forwardFocusRecError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.home.vm.BaseAnchorRecommendVM;

public final class AnchorRecommendErrorHandler2 implements OnError {

    /**
     * Set once by the constructor and, being final, it is the same view model on every onError
     * call.
     */
    public final BaseAnchorRecommendVM viewModel;

    public AnchorRecommendErrorHandler2(BaseAnchorRecommendVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatch.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatch.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        BaseAnchorRecommendVM.forwardFocusRecError(viewModel, info);
    }
}
