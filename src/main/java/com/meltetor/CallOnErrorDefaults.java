package com.meltetor;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * The default accept overloads of the com8 OnError (com.alveren.updata.call.OnError), for handlers
 * that override them: the Object forms pass the value on as a Throwable, the Throwable forms wrap it
 * in rxhttp's ErrorInfo for onError.
 */
public final class CallOnErrorDefaults {

    /**
     * t must be a Throwable or null; anything else throws ClassCastException here.
     */
    public static void acceptValue(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void acceptBridge(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void acceptThrowable(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }

    public static void accept(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }
}
