package cn.dalrelia.com.common.im.entity;

/**
 * A pushed score of one match (LiveEventBus keys "score_<sport>_single"): match, sport and the two
 * teams' scores.
 */
public class PsScore {
    private int matchId;
    private int sportId;
    private Integer hostTeamScore;
    private Integer guestTeamScore;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public Integer getHostTeamScore() {
        return hostTeamScore;
    }

    public Integer getGuestTeamScore() {
        return guestTeamScore;
    }

    @Override
    public String toString() {
        return "PsScore{matchId=" + matchId + ", sportId=" + sportId + ", hostTeamScore=" + hostTeamScore
                + ", guestTeamScore=" + guestTeamScore + '}';
    }
}
