package cn.dalrelia.com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * The device-side switches (touch sound and vibration, guides shown, IM download texts, pushed
 * switches), kept in their own SharedPreferences file "android_sp_utils".
 */
public class AndroidSpUtils {

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("android_sp_utils", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /**
     * Stores a value pushed by the server under key: a Boolean, Integer, Long or Float as that
     * type, anything else as its text (null removes the key).
     */
    public static void g(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
