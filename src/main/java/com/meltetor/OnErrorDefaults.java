package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;

/**
 * The default accept overloads of OnError, for handlers that override them: the Object forms
 * pass the value on as a Throwable, the Throwable forms wrap it in an ErrorInfo for onError.
 */
public final class OnErrorDefaults {

    /**
     * t must be a Throwable or null; anything else throws ClassCastException here.
     */
    public static void acceptValue(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void acceptBridge(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void acceptObject(OnError consumer, Object t) throws Exception {
        consumer.accept((Throwable) t);
    }

    public static void acceptThrowable(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }

    public static void accept(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }

    public static void acceptError(OnError consumer, Throwable throwable) throws Exception {
        consumer.onError(new ErrorInfo(throwable));
    }
}
