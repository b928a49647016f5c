// Stand-in for the ByteDance/Toutiao AppLog SDK (com.bytedance.applog, not served by any registry):
// no network; each call is written to the log (tag "AppLog"), where a run or test can read it.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public final class AppLog {

    private static final String TAG = "AppLog";

    private static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "setEncryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config);
    }
}
