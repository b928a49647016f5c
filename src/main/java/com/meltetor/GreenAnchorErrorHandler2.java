/*
 * Stateless failure handler for the filler utility. Both accept overloads pass this handler to
 * ErrorDispatch, and onError hands only the ErrorInfo to GreenAnchorFillerUtil.onFillerError,
 * because there is no callback or view model to forward.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.utils.GreenAnchorFillerUtil;

public final class GreenAnchorErrorHandler2 implements OnError {
    public GreenAnchorErrorHandler2() {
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
        GreenAnchorFillerUtil.onFillerError(errorInfo);
    }
}
