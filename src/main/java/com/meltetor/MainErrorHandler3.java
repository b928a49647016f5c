/*
 * A stateless OnError that passes every ErrorInfo it receives to the static MainHttpApi.r and
 * nothing more.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;

public final class MainErrorHandler3 implements OnError {
    @Override
    public final void onError(ErrorInfo it) {
        MainHttpApi.r(it);
    }
}
