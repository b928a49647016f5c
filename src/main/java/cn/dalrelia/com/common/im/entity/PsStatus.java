package cn.dalrelia.com.common.im.entity;

/**
 * A pushed match-status update (LiveEventBus keys "status_<sport>_single"): match, sport, status,
 * status code and text, the clock (played / remaining seconds, whether it runs) and when it was
 * updated.
 */
public class PsStatus {
    private int matchId;
    private int sportId;
    private int status;
    private int statusCode;
    private String statusDesc;
    private int timePlayed;
    private int timeRemaining;
    private int timeRunning;
    private long updateTimestamp;

    public PsStatus() {
    }

    public PsStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, int timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    /** 1 while the match clock runs. */
    public int getTimeRunning() {
        return timeRunning;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
