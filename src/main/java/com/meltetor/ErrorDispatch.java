package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;

/**
 * The accept overloads of the OnError handlers: accept(Object) passes the value on as a
 * Throwable, accept(Throwable) wraps it in an ErrorInfo for the handler's onError.
 */
public final class ErrorDispatch {

    /**
     * t must be a Throwable or null; anything else throws ClassCastException here.
     */
    public static void forwardAccept(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void forwardError(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }
}
