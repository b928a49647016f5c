/*
 * Carries one pushed score of a match: the match and sport ids, both teams' scores and two time
 * values, filled through either constructor. The scores are nullable Integers, so an unset score
 * stays null rather than 0, while the primitive fields default to 0. updateTimestamp is public and
 * also has a getter and a setter.
 */
package cn.dalrelia.com.common.im.entity;

/**
 * A pushed score of one match (LiveEventBus keys "score_<sport>_single"): match, sport and the two
 * teams' scores; the kick-off time and the time of the update.
 */
public class PsScore {
    private int matchId;
    private int sportId;
    private Integer hostTeamScore;
    private Integer guestTeamScore;
    private int timePlayed;
    private long matchTime;
    /**
     * Neither constructor sets this, so it stays 0 until setUpdateTimestamp or a direct write.
     */
    public long updateTimestamp;

    public PsScore() {
    }

    /**
     * The guest score comes before the host score; since both are Integer, swapping the first two
     * arguments compiles and silently swaps the teams.
     */
    public PsScore(Integer guestTeamScore, Integer hostTeamScore, int matchId, int sportId, int timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
    }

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

    public long getMatchTime() {
        return matchTime;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        // Leaves out both time values, so two updates with the same scores print alike.
        return "PsScore{matchId=" + matchId + ", sportId=" + sportId + ", hostTeamScore=" + hostTeamScore
                + ", guestTeamScore=" + guestTeamScore + '}';
    }
}
