/*
 * A stateless OnError that hands every ErrorInfo to the static InfoHttpApi.S and does nothing
 * else.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoErrorHandler implements OnError {
    @Override
    public final void onError(ErrorInfo it) {
        InfoHttpApi.S(it);
    }
}
