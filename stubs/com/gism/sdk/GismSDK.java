// Stand-in for the GISM attribution SDK of UC/Huichuan (com.gism.sdk, not served by any registry):
// no network; each call is written to the log (tag "GismSDK"), where a run or test can read it.
// getOaid answers with an empty OAID (the host has no OAID provider).
package com.gism.sdk;

import android.util.Log;

import com.gism.sdk.callback.onOaidGetCallback;

public final class GismSDK {

    private static final String TAG = "GismSDK";

    private static GismConfig sConfig;

    private GismSDK() {
    }

    public static void debug() {
        Log.i(TAG, "debug");
    }

    public static void init(GismConfig config) {
        sConfig = config;
        Log.i(TAG, "init " + config);
    }

    public static void getOaid(onOaidGetCallback callback) {
        Log.i(TAG, "getOaid");
        callback.onOaidGet("");
    }

    public static void onLaunchApp() {
        Log.i(TAG, "onLaunchApp " + sConfig);
    }

    public static void onExitApp() {
        Log.i(TAG, "onExitApp " + sConfig);
    }

    public static void onEvent(GismEvent event) {
        Log.i(TAG, "onEvent " + event);
    }
}
