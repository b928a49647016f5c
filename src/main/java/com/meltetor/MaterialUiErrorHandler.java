/*
 * Wraps an OnUICallback as OnError: on each failure the stored callback and the ErrorInfo are
 * passed to the static MaterialApi.d0.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialUiErrorHandler implements OnError {
    public final OnUICallback callback;

    public MaterialUiErrorHandler(OnUICallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        MaterialApi.d0(callback, it);
    }
}
