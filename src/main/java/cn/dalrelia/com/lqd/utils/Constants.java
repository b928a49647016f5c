package cn.dalrelia.com.lqd.utils;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Score settings (a Kotlin class with companion objects in the original code, hence
 * ScoreSetConstant.Companion.getX()). The football values start from the app's preferences and are
 * held in memory; the settings screens save the preference themselves.
 */
public class Constants {

    public static class ScoreSetConstant {

        public static final Companion Companion = new Companion();

        public static final class Companion {

            /** Football score model 0-2 (preference "f_score_model"). */
            private int score_model = SpUtil.getInt("f_score_model", 0);
            /** true: by time; false: by league. */
            private boolean match_sort = SpUtil.getBoolean("f_matchSort", true);
            /** League name language (preference "f_language"). */
            private int match_language = SpUtil.getInt("f_language", 0);
            private boolean football_datatracking = SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true);

            private Companion() {
            }

            public int getScore_model() {
                return score_model;
            }

            public void setScore_model(int scoreModel) {
                this.score_model = scoreModel;
            }

            public boolean getMatch_sort() {
                return match_sort;
            }

            public int getMatch_language() {
                return match_language;
            }

            public void setMatch_language(int language) {
                this.match_language = language;
            }

            /** The odds company chosen for football (preference "f_odd_company_id"), default 31. */
            public int getFootball_odds_company_id() {
                return SpUtil.getInt("f_odd_company_id", 31);
            }

            public void setFootball_datatracking(boolean on) {
                this.football_datatracking = on;
            }
        }
    }
}
