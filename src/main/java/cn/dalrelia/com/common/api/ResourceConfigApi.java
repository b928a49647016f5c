package cn.dalrelia.com.common.api;

/**
 * Configuration of the app's resources from the backend; here only the server's clock.
 */
public class ResourceConfigApi extends BaseHttpApi {

    /** The server's time (ms): the device clock, as no offset to the server's is known. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
