package com.meltetor;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * The default accept overloads of the com8 OnError (com.alveren.updata.call.OnError), for handlers
 * that override them: acceptValue passes the value on as a Throwable, acceptError wraps it in
 * rxhttp's ErrorInfo for onError.
 */
public final class Com8OnErrorDefaults {

    /**
     * value must be a Throwable or null; anything else throws ClassCastException here.
     */
    public static void acceptValue(OnError consumer, Object value) throws Exception {
        consumer.accept((Throwable) value);
    }

    public static void acceptError(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }
}
