package rxhttp;

/**
 * The app's hooks into the request layer. Every envelope answer's text goes to the handler n(),
 * and an answer whose code is 9527, 9528 or 9529 (the sign-in is no longer valid) goes to the
 * listener g() (see com.meltetor.ResponseParser2).
 */
public class DefaultConfig {

    public interface ResponseCodeListener {
        void onResult(int code, String msg);
    }

    public interface ResponseHandler {
        void onHandler(String result);
    }

    private static ResponseCodeListener responseCodeListener;
    private static ResponseHandler responseHandler;

    public static ResponseHandler n() {
        return responseHandler;
    }

    public static ResponseCodeListener g() {
        return responseCodeListener;
    }

    public static void setResponseCodeListener(ResponseCodeListener listener) {
        responseCodeListener = listener;
    }
}
