package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the basketball pages: the tabs of a match and of the list, filters and live views.
 * Each is a setting in the app's preferences, on unless set off.
 */
public class MatchBasketballConfig {

    private static boolean isOn(String key) {
        return SpUtil.getBoolean("match_basketball_config_" + key, true);
    }

    /** The live text ("赛况") tab of a match. */
    public static boolean isOutsEnabled() {
        return isOn("outs");
    }

    /** The chat ("聊球") tab of a match. */
    public static boolean isChatEnabled() {
        return isOn("chat");
    }

    /** The anchors ("直播") tab of a match. */
    public static boolean isAnchorEnabled() {
        return isOn("anchor");
    }

    /** The lineup tab of a match. */
    public static boolean isBattleArrayEnabled() {
        return isOn("battle_array");
    }

    /** The odds index tab of a match. */
    public static boolean isIndexEnabled() {
        return isOn("index");
    }

    /** The analysis tab of a match. */
    public static boolean isAnalysisEnabled() {
        return isOn("analysis");
    }

    /** The animated live view of a match. */
    public static boolean isAnimLiveEnabled() {
        return isOn("anim_live");
    }

    /** The video live view of a match of this league. */
    public static boolean isVideoLiveEnabled(String leagueId) {
        return SpUtil.getBoolean("match_basketball_config_video_live_" + leagueId, isOn("video_live"));
    }

    /** The league filter page. */
    public static boolean isLeagueFilterEnabled() {
        return isOn("league_filter");
    }

    public static boolean isGoingTabEnabled() {
        return isOn("tab_going");
    }

    public static boolean isScheduleTabEnabled() {
        return isOn("tab_schedule");
    }

    public static boolean isResultTabEnabled() {
        return isOn("tab_result");
    }

    public static boolean isFullTabEnabled() {
        return isOn("tab_full");
    }

    public static boolean isShowSettingBtn() {
        return isOn("setting_btn");
    }
}
