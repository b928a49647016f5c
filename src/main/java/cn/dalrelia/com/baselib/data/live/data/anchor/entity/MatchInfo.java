/*
 * Read-only holder of one match of the live lists by sport: its teams, score, kickoff and the
 * anchors covering it. No constructor or setter assigns the fields, so unless they are filled
 * reflectively they stay null or 0.
 */
package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * A match of the live lists by sport: {"matchId":7,"leagueName":"英超","matchTime":1700000000000,
 * "hostTeamName":"..","guestTeamName":"..","hostTeamScore":2,"guestTeamScore":1,
 * "anchors":[AnchorInfo2...]} (the anchors on air in it).
 */
public class MatchInfo {

    private long matchId;
    private String leagueName;
    private long matchTime;
    private String hostTeamName;
    private String guestTeamName;
    private int hostTeamScore;
    private int guestTeamScore;
    /**
     * Null if never filled; the getter hands out this same list, not a copy.
     */
    private List<AnchorInfo2> anchors;

    public long getMatchId() {
        return matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }
}
