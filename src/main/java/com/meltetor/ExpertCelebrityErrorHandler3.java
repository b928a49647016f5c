/*
 * Routes errors to a single ExpertCelebrityVM2. Each accept overload passes this handler and its
 * argument to OnErrorDefaults, and onError calls ExpertCelebrityVM2.failRankData2 with the stored
 * view model and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;

public final class ExpertCelebrityErrorHandler3 implements OnError {
    /**
     * Supplied as the explicit first argument of the static failRankData2 call.
     */
    public final ExpertCelebrityVM2 expertCelebrityVM;

    public ExpertCelebrityErrorHandler3(ExpertCelebrityVM2 expertCelebrityVM) {
        this.expertCelebrityVM = expertCelebrityVM;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ExpertCelebrityVM2.failRankData2(expertCelebrityVM, errorInfo);
    }
}
