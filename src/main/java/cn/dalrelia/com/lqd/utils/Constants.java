package cn.dalrelia.com.lqd.utils;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Score settings (a Kotlin class with companion objects in the original code, hence
 * ScoreSetConstant.Companion.getX()). The football values start from the app's preferences and are
 * held in memory; the settings screens save the preference themselves. The other sports' sets work
 * the same way.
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

    /** Basketball score settings, read from the preferences the basketball settings screen saves. */
    public static class ScoreBasketballSet {

        public static final Companion Companion = new Companion();

        public static final class Companion {

            /** League name language (1 simplified, 2 traditional Chinese, 3 English). */
            private int match_language = SpUtil.getInt("b_language_basket", 1);

            /** Push notices of followed matches. */
            private boolean match_notification_push = SpUtil.getBoolean("b_attMatchPush_basket", true);

            /** Push notices at each quarter. */
            private boolean match_notification_push_chapter = SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);

            /** Show the teams' ranks. */
            private boolean match_rank_show = SpUtil.getBoolean("b_matchRankShow_basket", false);

            /** Sound on a score. */
            private boolean score_voice = SpUtil.getBoolean("BASKET_GOAL_VOICE_basket", true);

            /** Vibration on a score. */
            private boolean score_vibration = SpUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", false);

            /** Whether its settings screen is open. */
            private boolean atSetPage;

            private Companion() {
            }

            public void setMatch_language(int value) {
                this.match_language = value;
            }

            public void setMatch_notification_push(boolean value) {
                this.match_notification_push = value;
            }

            public void setMatch_notification_push_chapter(boolean value) {
                this.match_notification_push_chapter = value;
            }

            public void setMatch_rank_show(boolean value) {
                this.match_rank_show = value;
            }

            public void setScore_voice(boolean value) {
                this.score_voice = value;
            }

            public void setScore_vibration(boolean value) {
                this.score_vibration = value;
            }

            public void setAtSetPage(boolean atSetPage) {
                this.atSetPage = atSetPage;
            }
        }
    }

    /** Tennis score settings, read from the preferences the tennis settings screen saves. */
    public static class ScoreTennisballSet {

        public static final Companion Companion = new Companion();

        public static final class Companion {

            /** League name language (1 simplified, 2 traditional Chinese, 3 English). */
            private int match_language = SpUtil.getInt("t_language_tenis", 1);

            /** Push notices of followed matches. */
            private boolean match_notification_push = SpUtil.getBoolean("t_attMatchPush_tenis", true);

            /** true: by time; false: by league. */
            private boolean match_sort = SpUtil.getBoolean("t_matchSort_tenis", false);

            /** Sound on a score. */
            private boolean score_voice = SpUtil.getBoolean("t_scoreVoice_tenis", true);

            /** Vibration on a score. */
            private boolean score_vibration = SpUtil.getBoolean("t_scoreVibration_tenis", false);

            /** Whether its settings screen is open. */
            private boolean atSetPage;

            private Companion() {
            }

            public void setMatch_language(int value) {
                this.match_language = value;
            }

            public void setMatch_notification_push(boolean value) {
                this.match_notification_push = value;
            }

            public void setMatch_sort(boolean value) {
                this.match_sort = value;
            }

            public void setScore_voice(boolean value) {
                this.score_voice = value;
            }

            public void setScore_vibration(boolean value) {
                this.score_vibration = value;
            }

            public void setAtSetPage(boolean atSetPage) {
                this.atSetPage = atSetPage;
            }
        }
    }

    /** Baseball score settings, read from the preferences the language choice saves. */
    public static class ScoreBaseballSet {

        public static final Companion Companion = new Companion();

        public static final class Companion {

            /** League name language (1 simplified, 2 traditional Chinese, 3 English). */
            private int match_language = SpUtil.getInt("base_t_language_Base", 1);

            private Companion() {
            }

            public void setMatch_language(int value) {
                this.match_language = value;
            }
        }
    }
}
