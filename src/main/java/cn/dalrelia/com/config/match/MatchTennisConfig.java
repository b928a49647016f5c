package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the tabs of a tennis match. Each is a setting in the app's preferences, on unless
 * set off.
 */
public class MatchTennisConfig {

    private static boolean isOn(String key) {
        return SpUtil.getBoolean("match_tennis_config_" + key, true);
    }

    /** The anchors ("直播") tab. */
    public static boolean isAnchorEnabled() {
        return isOn("anchor");
    }

    /** The odds index tab. */
    public static boolean isIndexEnabled() {
        return isOn("index");
    }
}
