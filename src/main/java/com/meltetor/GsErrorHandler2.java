/*
 * Holds a GsVM for the OnError contract. The accept overloads hand this handler and their input to
 * ErrorDispatch, and onError gives the view model and error to GsVM.handleUserInfoError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.vm.GsVM;

public final class GsErrorHandler2 implements OnError {

    /**
     * Final reference fixed at construction; the user info error handler always receives this view
     * model.
     */
    public final GsVM gsVM;

    public GsErrorHandler2(GsVM gsVM) {
        this.gsVM = gsVM;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatch.forwardAccept(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatch.forwardError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        GsVM.handleUserInfoError(this.gsVM, errorInfo);
    }
}
