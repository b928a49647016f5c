/*
 * Provides static helpers for the com.alveren OnError type. One casts a raw object to Throwable
 * for accept, and the other wraps a Throwable in an rxhttp ErrorInfo for onError.
 */
package com.meltetor;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class ErrorConsumers {
    public static void forwardThrowable(OnError handler, Object raw) throws Exception {
        // The cast throws ClassCastException when raw is not a Throwable, while a null raw value
        // passes the cast.
        handler.accept((Throwable) raw);
    }

    public static void forwardError(OnError handler, Throwable raw) throws Exception {
        handler.onError(new ErrorInfo(raw));
    }
}
