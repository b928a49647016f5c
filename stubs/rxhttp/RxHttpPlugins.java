// Stand-in for the rxhttp library (not served by any registry): process-wide settings of the
// request layer, here the OkHttp 3 client that RxHttp sends every request with.
package rxhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {

    private static OkHttpClient okClient;

    private RxHttpPlugins() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return okClient;
    }

    /**
     * Decodes a response body. The app configures no decoder, so the text is returned as it is.
     */
    public static String onResultDecoder(String result) {
        return result;
    }
}
