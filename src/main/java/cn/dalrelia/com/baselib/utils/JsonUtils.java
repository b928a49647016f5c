package cn.dalrelia.com.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion with Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The list of type that a JSON array gives; empty for a null or blank text. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
