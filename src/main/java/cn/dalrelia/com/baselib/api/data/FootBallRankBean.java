/*
 * Holds football standings parsed from JSON: a list of groups, each with a name and rows of team
 * statistics. Row fields are private with getters only, so a reflective parser fills them and code
 * cannot change them. The one writable row value is the display-only background colour, and groups
 * let their whole row list be replaced through setStat.
 */
package cn.dalrelia.com.baselib.api.data;

import java.util.List;

/**
 * Football league standings (GET /qiutx-score/app/data/bank/soccer/leagueRank?leagueId=...):
 * {"list":[{"groupName":"...","stat":[{"rank":1,"teamId":1,"teamName":"...","teamLogo":"...",
 * "matchCount":10,"win":7,"draw":2,"lose":1,"goals":20,"lostGoals":8,"points":23}]}]}
 */
public class FootBallRankBean {

    private List<ListDTO> list;

    /**
     * Returns the stored list itself, which may be null until set or parsed.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /** One group of the standings (a league has one; cups may have several). */
    public static class ListDTO {

        private String groupName;
        private List<StatDTO> stat;

        public String getGroupName() {
            return groupName;
        }

        public List<StatDTO> getStat() {
            return stat;
        }

        /**
         * Replaces the group's rows; getStat hands back the stored reference, so changes made
         * through that list alter this group.
         */
        public void setStat(List<StatDTO> stat) {
            this.stat = stat;
        }

        /** One team's row. */
        public static class StatDTO {

            private int rank;
            private int teamId;
            private String teamName;
            private String teamLogo;
            private int matchCount;
            private int win;
            private int draw;
            private int lose;
            private int goals;
            private int lostGoals;
            /**
             * points is taken as sent, not computed from win, draw and lose; in the sample, 7 wins
             * and 2 draws give 7 x 3 + 2 = 23.
             */
            private int points;
            /** The row's background colour ("" for none); set by the page, not by the server. */
            private transient String bgColor;

            public int getRank() {
                return rank;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public int getMatchCount() {
                return matchCount;
            }

            public int getWin() {
                return win;
            }

            public int getDraw() {
                return draw;
            }

            public int getLose() {
                return lose;
            }

            public int getGoals() {
                return goals;
            }

            public int getLostGoals() {
                return lostGoals;
            }

            public int getPoints() {
                return points;
            }

            /**
             * Null until setBgColor is called, since nothing in this class assigns it.
             */
            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }
        }
    }
}
