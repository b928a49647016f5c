/*
 * Applies a match-language choice per sport. For football, basketball, baseball and tennis it sets
 * the in-memory setting, stores it under a sport-specific key and posts a MatchSettingEvent on
 * that sport's LiveEventBus channel. The event carries only the key and the ball type, not the
 * language value.
 */
package cn.dalrelia.com.lqd.common.utils;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.common.event.MatchSettingEvent;
import cn.dalrelia.com.lqd.utils.Constants;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class MatchHelper {
    /**
     * Runs the four single-sport steps in turn; the keys, channels and ball types here must stay
     * identical to those in the per-sport methods below.
     */
    public static void changeAllLanguage(int language) {
        Constants.ScoreSetConstant.Companion.setMatch_language(language);
        SpUtil.putInt("f_language", language);
        // The post comes after the in-memory update and the stored write, so a receiver that reads
        // either one sees the new language.
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_language", 1));
        Constants.ScoreBasketballSet.Companion.setMatch_language(language);
        SpUtil.putInt("b_language_basket", language);
        LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_language_basket", 2));
        Constants.ScoreBaseballSet.Companion.setMatch_language(language);
        SpUtil.putInt("base_t_language_Base", language);
        LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_language_Base", 3));
        Constants.ScoreTennisballSet.Companion.setMatch_language(language);
        SpUtil.putInt("t_language_tenis", language);
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_language_tenis", 5));
    }

    /**
     * Changes football only; the other sports keep their current language.
     */
    public static void changeFootballLeanguage(int language) {
        Constants.ScoreSetConstant.Companion.setMatch_language(language);
        SpUtil.putInt("f_language", language);
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_language", 1));
    }

    public static void changeBasketballLeanguage(int language) {
        Constants.ScoreBasketballSet.Companion.setMatch_language(language);
        SpUtil.putInt("b_language_basket", language);
        LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_language_basket", 2));
    }

    public static void changeBaseballLeanguage(int language) {
        Constants.ScoreBaseballSet.Companion.setMatch_language(language);
        SpUtil.putInt("base_t_language_Base", language);
        LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_language_Base", 3));
    }

    public static void changeTennisLeanguage(int language) {
        Constants.ScoreTennisballSet.Companion.setMatch_language(language);
        SpUtil.putInt("t_language_tenis", language);
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_language_tenis", 5));
    }
}
