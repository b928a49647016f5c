package cn.dalrelia.com.lqd1.ui.home.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps.
 */
public class ClickQuitUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous tap that got through was less than a second ago; the caller then
     * ignores this tap.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
