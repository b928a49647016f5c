package cn.dalrelia.com.score.utils;

import cn.dalrelia.com.common.utils.SpUtil;

public class Constants {

    /** Score settings, kept in SpUtil (read the Kotlin way: ScoreSetConstant.Companion.getX()). */
    public static class ScoreSetConstant {

        public static final Companion Companion = new Companion();

        public static final class Companion {

            private Companion() {
            }

            /** The odds company chosen for football (settings screen key "f_odd_company_id"), default 31. */
            public int getFootball_odds_company_id() {
                return SpUtil.getInt("f_odd_company_id", 31);
            }
        }
    }
}
