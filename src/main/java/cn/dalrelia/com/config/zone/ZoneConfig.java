package cn.dalrelia.com.config.zone;

import com.yb.ballworld.baselib.BuildConfig;

/**
 * Build switches of the users' zones (their home pages, which the community feeds).
 */
public class ZoneConfig {

    /** Whether a user's home page opens (the build's COMMUNITY_SWITCH). */
    public static boolean b() {
        return BuildConfig.COMMUNITY_SWITCH;
    }
}
