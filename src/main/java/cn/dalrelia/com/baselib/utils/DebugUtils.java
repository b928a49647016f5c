package cn.dalrelia.com.baselib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.yb.ballworld.baselib.BuildConfig;

public class DebugUtils {

    /** Set when this device looks like an emulator; match detail loads then report it. */
    public static boolean isSuspectDevice;

    /** true when the app is a debuggable (debug) build. */
    public static boolean isDebug() {
        Context context = AppUtils.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** true when the app was built for the development server (build type "dev"). */
    public static boolean isDev() {
        return "dev".equals(BuildConfig.BUILD_TYPE);
    }

    /** true when the app was built for the pre-release server (build type "pre"). */
    public static boolean isPre() {
        return "pre".equals(BuildConfig.BUILD_TYPE);
    }

    /** true when the app was built for the test server (build type "test"). */
    public static boolean isTest() {
        return "test".equals(BuildConfig.BUILD_TYPE);
    }
}
