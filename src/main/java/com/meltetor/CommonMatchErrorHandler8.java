/*
 * Binds a CommonMatchVM to the OnError interface. The accept calls pass through
 * ErrorConsumerHelper with this handler, while onError hands the ErrorInfo and the stored view
 * model to CommonMatchVM.onCommonMatchError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

public final class CommonMatchErrorHandler8 implements OnError {
    /**
     * Final, so each error handled by this instance goes to the same view model.
     */
    public final CommonMatchVM viewModel;

    public CommonMatchErrorHandler8(CommonMatchVM viewModel) {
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
        CommonMatchVM.onCommonMatchError(this.viewModel, errorInfo);
    }
}
