/*
 * Carries a match id, a focus value and a sport type for one match. The fields are public and also
 * have setters, so any holder can change the event after it is built.
 */
package cn.dalrelia.com.lqd.common.event;

public class MatchCollectEvent {
    public int matchId;
    public int focus;
    public int sportType;

    public MatchCollectEvent(int matchId, int focus, int sportType) {
        this.matchId = matchId;
        this.focus = focus;
        this.sportType = sportType;
    }

    public int getFocus() {
        return focus;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
