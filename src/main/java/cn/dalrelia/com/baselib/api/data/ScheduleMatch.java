/*
 * Holds one scheduled match: its id, its start as a number and as separate date and time strings,
 * its league, two handicap texts, and each team's name and score. The team names and scores have
 * getters but no setters, so only a reflective parser fills them. The other fields can also be set
 * by code.
 */
package cn.dalrelia.com.baselib.api.data;

public class ScheduleMatch {
    private String matchId;
    /**
     * matchTime is a long while startDate and startTime are separate strings; nothing here derives
     * one from another, so setting one leaves the others as they were.
     */
    private long matchTime;
    private String leagueName;
    private String asiaRateStr;
    private String asiaRate2ndStr;
    private String startDate;
    private String startTime;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * Scores stay strings and are never parsed or compared within this class.
     */
    private String hostTeamScore;
    private String guestTeamScore;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }
}
