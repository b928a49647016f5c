/*
 * Implements OnError with no state of its own, passing each ErrorInfo straight to the static
 * GreenAnchorFillerUtil.onFillerError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.utils.GreenAnchorFillerUtil;

public final class GreenAnchorErrorHandler implements OnError {
    @Override
    public final void onError(ErrorInfo it) {
        GreenAnchorFillerUtil.onFillerError(it);
    }
}
