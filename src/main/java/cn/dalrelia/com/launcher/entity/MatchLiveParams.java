package cn.dalrelia.com.launcher.entity;

import java.io.Serializable;

/**
 * What opens a match's live room (posted on LiveEventBus key "KEY_START_LIVE_MATCH_DETAILACTIVITY"):
 * the match and its sport.
 */
public class MatchLiveParams implements Serializable {

    private String matchId;
    private String matchType;

    public MatchLiveParams() {
    }

    public MatchLiveParams(String matchId, String matchType) {
        this.matchId = matchId;
        this.matchType = matchType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
