// Stand-in for the Kuaishou attribution SDK (com.kwai.monitor.log, not served by any registry): no
// network; each call is written to the log (tag "TurboAgent"), where a run or test can read it.
package com.kwai.monitor.log;

import android.util.Log;

public final class TurboAgent {

    private static final String TAG = "TurboAgent";

    private static TurboConfig sConfig;

    private TurboAgent() {
    }

    public static void init(TurboConfig config) {
        sConfig = config;
        Log.i(TAG, "init " + config);
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive " + sConfig);
    }

    public static void onNextDayStay() {
        Log.i(TAG, "onNextDayStay " + sConfig);
    }
}
