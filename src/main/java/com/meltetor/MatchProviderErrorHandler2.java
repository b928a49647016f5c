/*
 * Holds no state. Both accept overloads pass this handler to ErrorConsumerHelper, and onError
 * hands only the ErrorInfo to the static MatchProviderImpl.handleError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.component.provider.MatchProviderImpl;

public final class MatchProviderErrorHandler2 implements OnError {



    @Override public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override public void accept(Throwable throwable) throws Exception {
        ErrorConsumerHelper.forwardError(this, throwable);
    }

    /**
     * No callback is stored, so the ErrorInfo is the only data passed on.
     */
    @Override public final void onError(ErrorInfo e) {
        MatchProviderImpl.handleError(e);
    }
}
