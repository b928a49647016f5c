/*
 * Adapts a LifecycleCallback to OnError: the callback is kept in a final field and given, with
 * each ErrorInfo, to the static InforMationHttpApi.H.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationErrorHandler3 implements OnError {
    public final LifecycleCallback callback;

    public InformationErrorHandler3(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.H(callback, it);
    }
}
