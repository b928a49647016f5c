package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the football pages: list tabs, filters, score models and tags. Each is a setting in
 * the app's preferences, on unless set off.
 */
public class MatchFootballConfig {

    private static boolean isOn(String key) {
        return SpUtil.getBoolean("match_football_config_" + key, true);
    }

    public static boolean isFilterEnabled() {
        return isOn("filter");
    }

    /** The league ("赛事") filter page. */
    public static boolean isLeagueFilterEnabled() {
        return isOn("league_filter");
    }

    public static boolean isTimeFilterEnabled() {
        return isOn("time_filter");
    }

    /** The handicap and over/under odds filter pages. */
    public static boolean isOddsFilterEnabled() {
        return isOn("odds_filter");
    }

    public static boolean isScoreModelEnabled() {
        return isOn("score_model");
    }

    public static boolean isShowGoingTab() {
        return isOn("tab_going");
    }

    public static boolean isShowScheduleTab() {
        return isOn("tab_schedule");
    }

    public static boolean isShowResultTab() {
        return isOn("tab_result");
    }

    public static boolean isShowCompleteTab() {
        return isOn("tab_complete");
    }

    public static boolean isShowSettingBtn() {
        return isOn("setting_btn");
    }

    /** The material ("有料") tab of a match. */
    public static boolean isMaterialEnabled() {
        return isOn("material");
    }

    public static boolean isTipsTagEnabled() {
        return isOn("tips_tag");
    }

    public static boolean isHotTagEnabled() {
        return isOn("hot_tag");
    }

    /** The anchors ("直播") tab of a match. */
    public static boolean isAnchorEnabled() {
        return isOn("anchor");
    }

    /** The odds index ("指数") tab of a match. */
    public static boolean isIndexEnabled() {
        return isOn("index");
    }
}
