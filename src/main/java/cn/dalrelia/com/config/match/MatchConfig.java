package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the score tab: whether the tab itself and its sport pages are shown. Each switch is
 * a setting in the app's preferences (on unless set off), so a run or a config answer can turn a
 * page off.
 */
public class MatchConfig {

    public static final String KEY_MATCH_TAB = "match_config_tab";
    public static final String KEY_FOOTBALL = "match_config_football";
    public static final String KEY_BASKETBALL = "match_config_basketball";

    /** Whether the score tab is shown in the main screen. */
    public static boolean isScoreTabEnabled() {
        return SpUtil.getBoolean(KEY_MATCH_TAB, true);
    }

    public static boolean isFootballEnabled() {
        return SpUtil.getBoolean(KEY_FOOTBALL, true);
    }

    public static boolean isBasketballEnabled() {
        return SpUtil.getBoolean(KEY_BASKETBALL, true);
    }
}
