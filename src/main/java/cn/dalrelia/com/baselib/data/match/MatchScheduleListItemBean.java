package cn.dalrelia.com.baselib.data.match;

import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match of a schedule / score list. The list code reads and writes most fields directly.
 */
public class MatchScheduleListItemBean {
    public int matchId;
    public int sportType;
    public long matchTime;
    public String leagueName;
    public String tcLeagueName;
    public String enLeagueName;
    // 主状态
    public int statusCode;
    // 子状态: 1 not started, 2 playing, 3 finished
    public int status;
    public String statusLable;
    public long timePlayed;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int hostCorner;
    public int guestCorner;
    public Period period;
    /** Corner and penalty stats. */
    public MatchScheduleTodayStatsResponseItemBean penalty;
    /** The odds the list pushes gave this match; null before any. */
    public MatchOdsBean ods;
    public String hostTeamName;
    public String guestTeamName;
    /** 1 when the signed-in user follows this match, else 0. */
    public int focus;
    public int leagueId;

    private String leagueColor;
    private int hasTips;
    private int hasHot;
    private int hotValue;

    public int getMatchId() {
        return matchId;
    }

    public int getFocus() {
        return focus;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHotValue() {
        return hotValue;
    }

    /** Takes the extras a list push added (league colour, tips and hot marks). */
    public void setExtends(String leagueColor, int hasTips, int hasHot, int hotValue) {
        this.leagueColor = leagueColor;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hotValue = hotValue;
    }

    /**
     * Whether the match has not started yet.
     */
    public boolean isWaiting() {
        return status == 1;
    }

    /**
     * Period scores of the match; current is the period being played.
     */
    public static class Period {
        private MatchScheduleTodayPeriodItemScoreBean current;

        public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
            return current;
        }
    }
}
