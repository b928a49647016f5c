package cn.dalrelia.com.baselib.utils;

public class DebugUtils {

    /** Set when this device looks like an emulator; match detail loads then report it. */
    public static boolean isSuspectDevice;
}
