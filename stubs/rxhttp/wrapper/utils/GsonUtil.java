// Stand-in for the rxhttp library (not served by any registry): the Gson the request layer
// parses with.
package rxhttp.wrapper.utils;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtil {

    private static Gson gson;

    private GsonUtil() {
    }

    public static synchronized Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson;
    }

    public static <T> T fromJson(String json, Type type) {
        return buildGson().fromJson(json, type);
    }
}
