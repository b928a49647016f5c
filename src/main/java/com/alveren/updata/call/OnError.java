package com.alveren.updata.call;

import io.reactivex.functions.Consumer;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Error consumer of an upload request: turns the Throwable into rxhttp's ErrorInfo (the server's
 * code and msg, or a network/parse failure) and hands it to onError.
 */
@SuppressWarnings("rawtypes")
public interface OnError extends Consumer {

    @Override
    default void accept(Object t) throws Exception {
        accept((Throwable) t);
    }

    default void accept(Throwable t) throws Exception {
        onError(new ErrorInfo(t));
    }

    void onError(ErrorInfo error) throws Exception;
}
