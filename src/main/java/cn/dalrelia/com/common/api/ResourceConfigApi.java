package cn.dalrelia.com.common.api;

import android.util.Log;

/**
 * Configuration of the app's resources from the backend; here only the server's clock.
 */
public class ResourceConfigApi extends BaseHttpApi {

    /** The server's time (ms): the device clock, as no offset to the server's is known. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    /*
     * Error forwards of the com.meltetor handlers: the server clock has no callback to tell, so the
     * error is logged.
     */
    public static void onResourceConfigError(ResourceConfigApi api, ErrorInfo info) { Log.w("ResourceConfigApi", info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void handleResourceConfigError(ResourceConfigApi api, ErrorInfo info) { Log.w("ResourceConfigApi", info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onConfigError(ErrorInfo info) { Log.w("ResourceConfigApi", info.getErrorCode() + " " + info.getErrorMsg()); }
}
