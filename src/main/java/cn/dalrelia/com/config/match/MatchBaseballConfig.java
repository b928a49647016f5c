package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the tabs of a baseball match. Each is a setting in the app's preferences, on unless
 * set off.
 */
public class MatchBaseballConfig {

    private static boolean isOn(String key) {
        return SpUtil.getBoolean("match_baseball_config_" + key, true);
    }

    /** The live events ("赛况") tab. */
    public static boolean isOutsEnabled() {
        return isOn("outs");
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
