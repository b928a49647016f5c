package cn.dalrelia.com.common.utils;

import com.google.gson.Gson;

/**
 * JSON reading with Gson that gives null, not an exception, for text that is not JSON of the type.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T c(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
