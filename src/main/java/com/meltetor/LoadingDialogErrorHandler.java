/*
 * Reports a failed request that showed a loading dialog. Both accept overloads go to ErrorDispatch
 * with this handler, and onError passes the dialog, the failure block and the live data wrapper,
 * in that order, with the ErrorInfo to BaseViewModel.onLoadingRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.dialog.LoadingNewDialog;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

public final class LoadingDialogErrorHandler implements OnError {
    /**
     * The dialog captured at construction; onError hands it back so the shared error routine can
     * act on it.
     */
    public final LoadingNewDialog $dialog;
    /**
     * A one-argument Kotlin function held untyped here, forwarded as is with each error.
     */
    public final Function1 $failureBlock;
    /**
     * The live data wrapper tied to the request; passed unchanged to the shared error routine.
     */
    public final LiveDataWrap $liveData;

    public LoadingDialogErrorHandler(LoadingNewDialog loadingNewDialog, Function1 failureBlock, LiveDataWrap liveDataWrap) {
        this.$dialog = loadingNewDialog;
        this.$failureBlock = failureBlock;
        this.$liveData = liveDataWrap;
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
        BaseViewModel.onLoadingRequestError(this.$dialog, this.$failureBlock, this.$liveData, errorInfo);
    }
}
