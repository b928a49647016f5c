package com.meltetor;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * The accept overloads of the com8 OnError (com.alveren.updata.call.OnError), for handlers that
 * override them: the Object form passes the value on as a Throwable, the Throwable form wraps it in
 * rxhttp's ErrorInfo for onError.
 */
public final class RxErrorConsumerHelper {

    /**
     * raw must be a Throwable or null; any other type throws ClassCastException.
     */
    public static void forwardThrowable(OnError handler, Object raw) throws Exception {
        handler.accept((Throwable) raw);
    }

    public static void forwardError(OnError handler, Throwable raw) throws Exception {
        handler.onError(new ErrorInfo(raw));
    }
}
