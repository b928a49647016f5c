/*
 * Has only getters, with no setters or constructor, so values reach it through the fields
 * themselves; any field a push leaves out stays 0, or null for the objects.
 */
package cn.dalrelia.com.lqd.data;

/**
 * A combined push of one match ("KEY_DISPATCH_MATCH_PUSH_EVENT"): its status and clock with both
 * scores, stamped with the time of the update.
 */
public class DispatchMatchBean {
    private int matchId;
    private int sportId;
    private int matchStatus;
    private int matchStatusCode;
    private String matchStatusDesc;
    private int timePlayed;
    private long matchTime;
    private long updateTimestamp;
    /**
     * These are Integer rather than int, so a score can be null; a caller unboxing
     * getHostTeamScore or getGuestTeamScore must check for null first.
     */
    private Integer hostTeamScore;
    private Integer guestTeamScore;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public Integer getHostTeamScore() {
        return hostTeamScore;
    }

    public Integer getGuestTeamScore() {
        return guestTeamScore;
    }
}
