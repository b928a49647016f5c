package cn.dalrelia.com.utils;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * How many of a sport's three event pushes (match start, each quarter or set, match end) are on,
 * as the score settings show it ("2/3"). The switches are the ones the push dialog
 * (ScoreBasketTennisBaseBallSetPushDialog) saves; each is on until switched off.
 */
public class ScoreSettingHelper {

    /** The basketball push switches. */
    public static final String[] BASKETBALL_PUSH_KEYS = {
            "b_attPushStarting_basket", "b_attPushPeriod_basket", "b_attPushFinish_basket"};

    /** The tennis push switches. */
    public static final String[] TENNIS_PUSH_KEYS = {
            "t_attPushStarting_tenis", "t_attPushPeriod_tenis", "t_attPushFinish_tenis"};

    /** Basketball pushes that are on. */
    public static int getPushSwitchCount() {
        return countOn(BASKETBALL_PUSH_KEYS);
    }

    /** Tennis pushes that are on. */
    public static int getPushCount() {
        return countOn(TENNIS_PUSH_KEYS);
    }

    /** Tennis pushes that are on now (after the push dialog closed). */
    public static int getCurrentPushCount() {
        return getPushCount();
    }

    private static int countOn(String[] keys) {
        int count = 0;
        for (String key : keys) {
            if (SpUtil.getBoolean(key, true)) {
                count++;
            }
        }
        return count;
    }
}
