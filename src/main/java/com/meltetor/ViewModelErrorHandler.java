package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.dialog.LoadingNewDialog;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

/**
 * Captures the dialog, the error function and the live data once, so every failure reaches
 * BaseViewModel.onLoadingRequestError with those same three objects.
 */
public final class ViewModelErrorHandler implements OnError {
    public final LoadingNewDialog loadingDialog;
    public final Function1 errorHandler;
    public final LiveDataWrap liveData;

    public ViewModelErrorHandler(LoadingNewDialog loadingDialog, Function1 errorHandler,
                                 LiveDataWrap liveData) {
        this.loadingDialog = loadingDialog;
        this.errorHandler = errorHandler;
        this.liveData = liveData;
    }

    @Override
    public final void onError(ErrorInfo it) {
        // The arguments are positional, so their order must match
        // BaseViewModel.onLoadingRequestError exactly.
        BaseViewModel.onLoadingRequestError(loadingDialog, errorHandler, liveData, it);
    }
}
