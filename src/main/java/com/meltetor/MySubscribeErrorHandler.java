/*
 * Reports subscription failures to a MySubscribeVM. The two accept overloads defer to
 * ErrorDispatch with this handler, and onError calls MySubscribeVM.onSubscribeError with the held
 * view model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.MySubscribeVM;

public final class MySubscribeErrorHandler implements OnError {
    /**
     * Set once; this view model receives every error handled here.
     */
    public final MySubscribeVM viewModel;

    public MySubscribeErrorHandler(MySubscribeVM mySubscribeVM) {
        this.viewModel = mySubscribeVM;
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
        MySubscribeVM.onSubscribeError(this.viewModel, errorInfo);
    }
}
