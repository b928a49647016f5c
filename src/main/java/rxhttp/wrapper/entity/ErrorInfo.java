package rxhttp.wrapper.entity;

import java.io.IOException;

import com.google.gson.JsonParseException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as a code and a message: the server's envelope code and msg when it answered
 * with a code other than 200, the HTTP status for a non-2xx answer, else -1 with a short text.
 */
public class ErrorInfo {

    private final int errorCode;
    private final String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ParseException) {
            errorCode = toCode(((ParseException) throwable).getErrorCode());
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof IOException) {
            errorCode = -1;
            errorMsg = "网络异常";
        } else if (throwable instanceof JsonParseException) {
            errorCode = -1;
            errorMsg = "数据解析异常";
        } else {
            errorCode = -1;
            errorMsg = throwable == null ? null : throwable.getMessage();
        }
    }

    private static int toCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
