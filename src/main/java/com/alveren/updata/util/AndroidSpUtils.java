/*
 * Keeps one SharedPreferences file for the reporting module behind static getters and putters.
 * init or getInstance must run once before any put or get, because those read the static sp that
 * only the constructor sets. Called earlier, they throw NullPointerException.
 */
package com.alveren.updata.util;

import android.content.Context;
import android.content.SharedPreferences;

/*****
 * 回传模块自己的 SharedPreferences (首次启动、激活日期、留存是否已上报)
 */
public class AndroidSpUtils {
    private static final String SP_NAME = "updata_sp";
    private static AndroidSpUtils sInstance;
    private static SharedPreferences sp;

    private AndroidSpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * The method is synchronized so two first callers on different threads cannot build two
     * instances. Once the instance exists, later calls ignore their context argument.
     */
    public static synchronized AndroidSpUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AndroidSpUtils(context);
        }
        return sInstance;
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to getString and
        // getBoolean at once.
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
