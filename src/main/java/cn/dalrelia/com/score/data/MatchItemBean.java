package cn.dalrelia.com.score.data;

/**
 * Detail of one match (/qiutx-score/v5/match/match). focus is set locally from the followed
 * matches.
 */
public class MatchItemBean {
    private int matchId;
    public int sportId;
    private String roomId;
    private int focus;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
