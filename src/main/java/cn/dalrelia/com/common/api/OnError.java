package cn.dalrelia.com.common.api;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of a request: turns the Throwable into an ErrorInfo (the server's code and msg,
 * or a network/parse failure) and hands it to onError. Written as a lambda:
 * {@code (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())}.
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
