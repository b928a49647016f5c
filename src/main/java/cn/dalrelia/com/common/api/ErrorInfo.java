package cn.dalrelia.com.common.api;

/**
 * A failed request as a code and a message: the server's envelope code and msg when it answered
 * with a code other than 200 (or 200 without data), the HTTP status for a non-2xx answer, else -1
 * with a short text. The reading is the one of {@link rxhttp.wrapper.entity.ErrorInfo}.
 */
public class ErrorInfo extends rxhttp.wrapper.entity.ErrorInfo {

    public ErrorInfo(Throwable throwable) {
        super(throwable);
    }
}
