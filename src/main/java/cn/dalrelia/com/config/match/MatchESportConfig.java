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
    public static boolean b() {
        return isOn("cs");
    }

    /** DOTA2 is shown. */
    public static boolean c() {
        return isOn("dota");
    }

    /** 王者荣耀 is shown. */
    public static boolean d() {
        return isOn("kog");
    }

    /** 英雄联盟 is shown. */
    public static boolean e() {
        return isOn("lol");
    }

    /** The CS:GO match's 动画 entry. */
    public static boolean f() {
        return isOn("cs_animation");
    }

    /** The CS:GO match detail's 聊天 tab. */
    public static boolean g() {
        return isOn("cs_chat");
    }

    /** The CS:GO match detail's 数据 tab. */
    public static boolean h() {
        return isOn("cs_data");
    }

    /** The CS:GO match detail's 联赛 tab. */
    public static boolean i() {
        return isOn("cs_league");
    }

    /** The CS:GO match detail's 直播 tab. */
    public static boolean j() {
        return isOn("cs_live");
    }

    /** The CS:GO match detail's 日志 tab. */
    public static boolean k() {
        return isOn("cs_log");
    }

    /** The CS:GO match detail's 地图 tab. */
    public static boolean l() {
        return isOn("cs_map");
    }

    /** The CS:GO match detail's 指数 tab. */
    public static boolean m() {
        return isOn("cs_odds");
    }

    /** The CS:GO match detail's 赛况 tab. */
    public static boolean n() {
        return isOn("cs_outs");
    }

    /** The CS:GO match detail's 选手 tab. */
    public static boolean o() {
        return isOn("cs_player");
    }

    /** The CS:GO match's 视频 entry. */
    public static boolean p() {
        return isOn("cs_video");
    }

    /** The 王者荣耀 match's 动画 entry. */
    public static boolean A() {
        return isOn("kog_animation");
    }

    /** The 王者荣耀 match detail's 聊天 tab. */
    public static boolean B() {
        return isOn("kog_chat");
    }

    /** The 王者荣耀 match detail's 数据 tab. */
    public static boolean C() {
        return isOn("kog_data");
    }

    /** The 王者荣耀 match detail's 联赛 tab. */
    public static boolean D() {
        return isOn("kog_league");
    }

    /** The 王者荣耀 match detail's 直播 tab. */
    public static boolean E() {
        return isOn("kog_live");
    }

    /** The 王者荣耀 match detail's 指数 tab. */
    public static boolean F() {
        return isOn("kog_odds");
    }

    /** The 王者荣耀 match detail's 赛况 tab. */
    public static boolean G() {
        return isOn("kog_outs");
    }

    /** The 王者荣耀 match's 视频 entry. */
    public static boolean H() {
        return isOn("kog_video");
    }

    /** The 英雄联盟 match's 动画 entry. */
    public static boolean I() {
        return isOn("lol_animation");
    }

    /** The 英雄联盟 match detail's 聊天 tab. */
    public static boolean J() {
        return isOn("lol_chat");
    }

    /** The 英雄联盟 match detail's 数据 tab. */
    public static boolean K() {
        return isOn("lol_data");
    }

    /** The 英雄联盟 match detail's 联赛 tab. */
    public static boolean L() {
        return isOn("lol_league");
    }

    /** The 英雄联盟 match detail's 直播 tab. */
    public static boolean M() {
        return isOn("lol_live");
    }

    /** The 英雄联盟 match detail's 指数 tab. */
    public static boolean N() {
        return isOn("lol_odds");
    }

    /** The 英雄联盟 match detail's 赛况 tab. */
    public static boolean O() {
        return isOn("lol_outs");
    }

    /** The 英雄联盟 match detail's 选手 tab. */
    public static boolean P() {
        return isOn("lol_player");
    }

    /** The 英雄联盟 match's 视频 entry. */
    public static boolean Q() {
        return isOn("lol_video");
    }

    /** The 英雄联盟 match detail's 阵容 tab. */
    public static boolean R() {
        return isOn("lol_battle");
    }

    /** A DOTA2 match detail's tab or entry: "outs", "chat", "live", "battle", "player", "odds", "data", "league", "animation", "video". */
    public static boolean dota(String tab) {
        return isOn("dota_" + tab);
    }
}
