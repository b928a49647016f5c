package cn.dalrelia.com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * The app's settings store: the Application's default SharedPreferences file.
 */
public class SpUtil {

    private static SharedPreferences prefs() {
        Context context = AppUtils.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when nothing is stored under key. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }
}
