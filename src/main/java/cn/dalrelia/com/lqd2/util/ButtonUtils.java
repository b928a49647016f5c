package cn.dalrelia.com.lqd2.util;

import android.os.SystemClock;

/**
 * Guards against double taps: a tap on the same view id within 800 ms of the last one counts as a
 * repeat.
 */
public class ButtonUtils {

    private static final long INTERVAL_MILLIS = 800;

    private static long lastClickTime;
    private static int lastViewId = -1;

    /** True for a repeated tap on the same view id within 800 ms; the tap is remembered either way. */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = viewId == lastViewId && now >= lastClickTime && now - lastClickTime < INTERVAL_MILLIS;
        lastClickTime = now;
        lastViewId = viewId;
        return repeat;
    }
}
