// Stand-in for the rxhttp library (not served by any registry): request-layer logging to
// logcat under the tag RxHttp, on only after setDebug(true).
package rxhttp.wrapper.utils;

import android.util.Log;

import okhttp3.Response;

public final class LogUtil {

    private static final String TAG = "RxHttp";
    private static volatile boolean isDebug = false;

    private LogUtil() {
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void log(String message) {
        if (isDebug) {
            Log.d(TAG, message);
        }
    }

    public static void log(Throwable throwable) {
        if (isDebug) {
            Log.e(TAG, throwable.toString(), throwable);
        }
    }

    /**
     * Logs a request's method, url, status and the body text read from its answer.
     */
    public static void log(Response response, String result) {
        if (isDebug) {
            Log.i(TAG, response.request().method() + " " + response.request().url()
                    + " -> " + response.code() + "\n" + result);
        }
    }
}
