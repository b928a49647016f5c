/*
 * Two shared steps for the OnError handlers: narrow an Object to Throwable, then wrap that
 * Throwable in a new ErrorInfo for onError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;

/**
 * 错误回调类的辅助分发类
 */
public final class ErrorConsumerHelper {

    public static void forwardAccept(OnError consumer, Object t) throws Exception {
        // The cast selects accept(Throwable); input that is not a Throwable throws
        // ClassCastException.
        consumer.accept((Throwable) t);
    }

    public static void forwardError(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }
}
