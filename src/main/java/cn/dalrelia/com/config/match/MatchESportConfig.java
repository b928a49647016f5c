package cn.dalrelia.com.config.match;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the e-sports pages: which games are shown, and the tabs and entries of each game's
 * match detail. Each is a setting in the app's preferences ("match_esport_config_" + name), on
 * unless set off, so a run or a config answer can turn a page off.
 */
public class MatchESportConfig {

    private static boolean isOn(String key) {
        return SpUtil.getBoolean("match_esport_config_" + key, true);
    }

    /** CS:GO is shown. */
    public static boolean isCsgoShown() {
        return isOn("cs");
    }

    /** DOTA2 is shown. */
    public static boolean isDotaShown() {
        return isOn("dota");
    }

    /** 王者荣耀 is shown. */
    public static boolean isKogShown() {
        return isOn("kog");
    }

    /** 英雄联盟 is shown. */
    public static boolean isLolShown() {
        return isOn("lol");
    }

    /** The CS:GO match's 动画 entry. */
    public static boolean isCsgoAnimationShown() {
        return isOn("cs_animation");
    }

    /** The CS:GO match detail's 聊天 tab. */
    public static boolean isCsgoChatTabShown() {
        return isOn("cs_chat");
    }

    /** The CS:GO match detail's 数据 tab. */
    public static boolean isCsgoDataTabShown() {
        return isOn("cs_data");
    }

    /** The CS:GO match detail's 联赛 tab. */
    public static boolean isCsgoLeagueTabShown() {
        return isOn("cs_league");
    }

    /** The CS:GO match detail's 直播 tab. */
    public static boolean isCsgoLiveTabShown() {
        return isOn("cs_live");
    }

    /** The CS:GO match detail's 日志 tab. */
    public static boolean isCsgoLogTabShown() {
        return isOn("cs_log");
    }

    /** The CS:GO match detail's 地图 tab. */
    public static boolean isCsgoMapTabShown() {
        return isOn("cs_map");
    }

    /** The CS:GO match detail's 指数 tab. */
    public static boolean isCsgoOddsTabShown() {
        return isOn("cs_odds");
    }

    /** The CS:GO match detail's 赛况 tab. */
    public static boolean isCsgoProgressTabShown() {
        return isOn("cs_outs");
    }

    /** The CS:GO match detail's 选手 tab. */
    public static boolean isCsgoPlayersTabShown() {
        return isOn("cs_player");
    }

    /** The CS:GO match's 视频 entry. */
    public static boolean isCsgoVideoShown() {
        return isOn("cs_video");
    }

    /** The 王者荣耀 match's 动画 entry. */
    public static boolean isKogAnimationShown() {
        return isOn("kog_animation");
    }

    /** The 王者荣耀 match detail's 聊天 tab. */
    public static boolean isKogChatTabShown() {
        return isOn("kog_chat");
    }

    /** The 王者荣耀 match detail's 数据 tab. */
    public static boolean isKogDataTabShown() {
        return isOn("kog_data");
    }

    /** The 王者荣耀 match detail's 联赛 tab. */
    public static boolean isKogLeagueTabShown() {
        return isOn("kog_league");
    }

    /** The 王者荣耀 match detail's 直播 tab. */
    public static boolean isKogLiveTabShown() {
        return isOn("kog_live");
    }

    /** The 王者荣耀 match detail's 指数 tab. */
    public static boolean isKogOddsTabShown() {
        return isOn("kog_odds");
    }

    /** The 王者荣耀 match detail's 赛况 tab. */
    public static boolean isKogProgressTabShown() {
        return isOn("kog_outs");
    }

    /** The 王者荣耀 match's 视频 entry. */
    public static boolean isKogVideoShown() {
        return isOn("kog_video");
    }

    /** The 英雄联盟 match's 动画 entry. */
    public static boolean isLolAnimationShown() {
        return isOn("lol_animation");
    }

    /** The 英雄联盟 match detail's 聊天 tab. */
    public static boolean isLolChatTabShown() {
        return isOn("lol_chat");
    }

    /** The 英雄联盟 match detail's 数据 tab. */
    public static boolean isLolDataTabShown() {
        return isOn("lol_data");
    }

    /** The 英雄联盟 match detail's 联赛 tab. */
    public static boolean isLolLeagueTabShown() {
        return isOn("lol_league");
    }

    /** The 英雄联盟 match detail's 直播 tab. */
    public static boolean isLolLiveTabShown() {
        return isOn("lol_live");
    }

    /** The 英雄联盟 match detail's 指数 tab. */
    public static boolean isLolOddsTabShown() {
        return isOn("lol_odds");
    }

    /** The 英雄联盟 match detail's 赛况 tab. */
    public static boolean isLolProgressTabShown() {
        return isOn("lol_outs");
    }

    /** The 英雄联盟 match detail's 选手 tab. */
    public static boolean isLolPlayersTabShown() {
        return isOn("lol_player");
    }

    /** The 英雄联盟 match's 视频 entry. */
    public static boolean isLolVideoShown() {
        return isOn("lol_video");
    }

    /** The 英雄联盟 match detail's 阵容 tab. */
    public static boolean isLolLineupTabShown() {
        return isOn("lol_battle");
    }

    /** A DOTA2 match detail's tab or entry: "outs", "chat", "live", "battle", "player", "odds", "data", "league", "animation", "video". */
    public static boolean dota(String tab) {
        return isOn("dota_" + tab);
    }
}
