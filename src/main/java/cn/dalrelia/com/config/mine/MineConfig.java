package cn.dalrelia.com.config.mine;

import com.yb.ballworld.baselib.BuildConfig;

/**
 * Build switches of the user ("me") module.
 */
public class MineConfig {

    /** Whether the "me" tab is shown on the main screen (the build's USER_SWITCH). */
    public static boolean b() {
        return BuildConfig.USER_SWITCH;
    }
}
