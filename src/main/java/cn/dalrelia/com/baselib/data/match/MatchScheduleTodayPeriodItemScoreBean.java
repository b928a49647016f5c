package cn.dalrelia.com.baselib.data.match;

/**
 * Score of one period: team1 is the host, team2 the guest.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    private int team1;
    private int team2;

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }
}
