/*
 * Ties error reporting to one MatchDetailVM. Both accept overloads pass this handler and their
 * argument to OnErrorDefaults, and onError calls the static MatchDetailVM.onRequestError with the
 * stored instance and the ErrorInfo.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.MatchDetailVM;

public final class MatchDetailErrorHandler2 implements OnError {
    public final MatchDetailVM matchDetailVM;

    public MatchDetailErrorHandler2(MatchDetailVM matchDetailVM) {
        this.matchDetailVM = matchDetailVM;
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
        // Static call, so the view model is passed explicitly as its first argument.
        MatchDetailVM.onRequestError(matchDetailVM, errorInfo);
    }
}
