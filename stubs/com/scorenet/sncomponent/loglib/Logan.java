// Stand-in for com.scorenet.sncomponent.loglib.Logan, the app's logging helper from a library that
// no registry serves: writes to android.util.Log.
package com.scorenet.sncomponent.loglib;

import android.util.Log;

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

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
