/*
 * Routes errors to one LolDetailVM instance. The accept overloads defer to ErrorConsumerHelper
 * with this handler, and onError calls the static LolDetailVM.onDetailError with the stored view
 * model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.lol.LolDetailVM;

public final class LolDetailErrorHandler implements OnError {
    public final LolDetailVM viewModel;

    public LolDetailErrorHandler(LolDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The method is static, so the instance is passed explicitly from the field.
        LolDetailVM.onDetailError(viewModel, errorInfo);
    }
}
