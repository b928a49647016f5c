/*
 * Turns a Throwable into an ErrorInfo and passes it, with the stored view model, to
 * ExpertCelebrityVM.failLoad; accept(Object) first casts its argument, accept(Throwable) wraps it,
 * and onError forwards it.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM;

/**
 * ExpertCelebrityVM failLoad 的错误回调转发类
 */
public final class ExpertCelebrityErrorHandler implements OnError {

    public final ExpertCelebrityVM expertVm;

    public ExpertCelebrityErrorHandler(ExpertCelebrityVM expertVm) {
        this.expertVm = expertVm;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Anything other than a Throwable fails the cast with ClassCastException.
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertCelebrityVM.failLoad(expertVm, errorInfo);
    }
}
