package cn.dalrelia.com.manager;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Score notification settings shared by the score screens, kept in the app's preferences. The
 * e-sports ones: sound, vibration and push switches; for each game the events that the match list
 * shows (the match set) and the events that are pushed (the push set, which adds the match
 * result); which matches are reminded of; the event pushes (start, end); the layout of the list.
 */
public class MatchNoticeManager {

    private static boolean horizontalSport = true;

    /** Whether the e-sports list is laid out horizontally (KEY_change_esport_Typesetting). */
    public static void setHorizontalSport(boolean horizontal) {
        horizontalSport = horizontal;
    }

    /** The events of each game a match set offers; a push set adds {@link #RESULT}. */
    private static final String[] CS_EVENTS = {"手枪局", "首杀", "五杀", "下包"};
    private static final String[] DOTA_EVENTS = {"一血", "十杀", "一塔", "肉山"};
    private static final String[] KOG_EVENTS = {"一血", "五杀", "十杀", "一塔", "暴君", "主宰"};
    private static final String[] LOL_EVENTS = {"一血", "五杀", "十杀", "一塔", "小龙", "大龙"};
    private static final String RESULT = "比赛结果";

    /** The reminder scopes, by index (f() / g(int)). */
    private static final String[] REMIND_SCOPES = {"全部比赛", "关注的比赛", "关闭"};
    /** The event pushes (k()). */
    public static final String[] EVENT_PUSHES = {"开赛提醒", "完场提醒"};

    private static final String KEY = "esport_notice_";

    /**
     * The events of one game that a match set (the list) or a push set shows, and which of them
     * are on (all are on until set off).
     */
    public static class GameNotice {
        private final String key;
        private final String[] options;

        GameNotice(int sportId, boolean push, String[] events) {
            key = KEY + sportId + (push ? "_push_" : "_match_");
            if (push) {
                options = new String[events.length + 1];
                System.arraycopy(events, 0, options, 0, events.length);
                options[events.length] = RESULT;
            } else {
                options = events;
            }
        }

        public String[] getOptions() {
            return options;
        }

        public boolean isOn(int index) {
            return SpUtil.getBoolean(key + options[index], true);
        }

        public void setOn(int index, boolean on) {
            SpUtil.putBoolean(key + options[index], on);
        }

        /** How many of the game's events are on. */
        public int getEventCount() {
            int count = 0;
            for (int i = 0; i < options.length; i++) {
                if (!RESULT.equals(options[i]) && isOn(i)) {
                    count++;
                }
            }
            return count;
        }

        /** How many options are on, the match result of a push set included. */
        public int getOnCount() {
            int count = getEventCount();
            if (RESULT.equals(options[options.length - 1]) && isOn(options.length - 1)) {
                count++;
            }
            return count;
        }
    }

    /** CS:GO's match set (push false) or push set (push true). */
    public static GameNotice getCsgoNotice(boolean push) {
        return new GameNotice(MatchEnum.CS.code, push, CS_EVENTS);
    }

    /** DOTA2's match set or push set. */
    public static GameNotice getDotaNotice(boolean push) {
        return new GameNotice(MatchEnum.DOTA.code, push, DOTA_EVENTS);
    }

    /** 王者荣耀's match set or push set. */
    public static GameNotice getKogNotice(boolean push) {
        return new GameNotice(MatchEnum.KOG.code, push, KOG_EVENTS);
    }

    /** 英雄联盟's match set or push set. */
    public static GameNotice getLolNotice(boolean push) {
        return new GameNotice(MatchEnum.LOL.code, push, LOL_EVENTS);
    }

    /** The set of the game with this MatchEnum code. */
    public static GameNotice ofSport(int sportId, boolean push) {
        if (sportId == MatchEnum.CS.code) {
            return getCsgoNotice(push);
        } else if (sportId == MatchEnum.DOTA.code) {
            return getDotaNotice(push);
        } else if (sportId == MatchEnum.KOG.code) {
            return getKogNotice(push);
        }
        return getLolNotice(push);
    }

    /** Whether the list layout is the professional, vertical one (专业竖版; else 传统横版). */
    public static boolean isTypesettingVertical() {
        return SpUtil.getBoolean(KEY + "typesetting_vertical", false);
    }

    public static void setTypesettingVertical(boolean vertical) {
        SpUtil.putBoolean(KEY + "typesetting_vertical", vertical);
    }

    /** The reminder scope (an index of getRemindScopes()); all matches unless set. */
    public static int getRemindScope() {
        return SpUtil.getInt(KEY + "remind_scope", 0);
    }

    public static void setRemindScope(int scope) {
        SpUtil.putInt(KEY + "remind_scope", scope);
    }

    /** The name of a reminder scope. */
    public static String getRemindScopeName(int scope) {
        return scope >= 0 && scope < REMIND_SCOPES.length ? REMIND_SCOPES[scope] : REMIND_SCOPES[0];
    }

    public static String[] getRemindScopes() {
        return REMIND_SCOPES;
    }

    /** Whether an event push (an index of EVENT_PUSHES) is on; on unless set off. */
    public static boolean isEventPushOn(int index) {
        return SpUtil.getBoolean(KEY + "event_push_" + index, true);
    }

    public static void setEventPushOn(int index, boolean on) {
        SpUtil.putBoolean(KEY + "event_push_" + index, on);
    }

    /** How many event pushes are on. */
    public static int getEventPushCount() {
        int count = 0;
        for (int i = 0; i < EVENT_PUSHES.length; i++) {
            if (isEventPushOn(i)) {
                count++;
            }
        }
        return count;
    }

    /** Sound on score changes. */
    public static boolean isSoundOn() {
        return SpUtil.getBoolean(KEY + "mute", true);
    }

    /** Vibration on score changes. */
    public static boolean isVibrateOn() {
        return SpUtil.getBoolean(KEY + "vibrate", true);
    }

    /** Push notifications. */
    public static boolean isPushOn() {
        return SpUtil.getBoolean(KEY + "push", true);
    }

    public static void setSoundOn(boolean on) {
        SpUtil.putBoolean(KEY + "mute", on);
    }

    public static void setVibrateOn(boolean on) {
        SpUtil.putBoolean(KEY + "vibrate", on);
    }

    public static void setPushOn(boolean on) {
        SpUtil.putBoolean(KEY + "push", on);
    }
}
