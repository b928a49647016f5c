package cn.dalrelia.com.baselib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtils {

    /** Set when this device looks like an emulator; match detail loads then report it. */
    public static boolean isSuspectDevice;

    /** true when the app is a debuggable (debug) build. */
    public static boolean isDebug() {
        Context context = AppUtils.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
