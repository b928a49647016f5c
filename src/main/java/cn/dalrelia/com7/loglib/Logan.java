/*
 * Sends the app's log calls to android.util.Log: the one-argument forms log under the fixed tag
 * "Logan", the two-argument forms under the caller's tag. Each message goes through
 * String.valueOf, so a null message is logged as the text "null".
 */
package cn.dalrelia.com7.loglib;

import android.util.Log;

/**
 * The app's logging helper (same API as the com.scorenet.sncomponent.loglib.Logan stand-in):
 * writes to android.util.Log.
 */
public final class Logan {

    private static final String TAG = "Logan";

    private Logan() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Same output as d(tag, msg) and log(tag, msg): debug level under the given tag.
     */
    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
