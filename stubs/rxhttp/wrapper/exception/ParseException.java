// Stand-in for the rxhttp library (not served by any registry): the answer arrived but did not
// hold a result; errorCode and message are what the server said (the envelope's code and msg).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
