package cn.dalrelia.com.anchor;

import java.util.List;

/**
 * Anchors streaming one match (/anonymous/app/match/live): the match's status and its live rooms.
 */
public class MatchAnchorGroup {
    private List<MatchLiveAnchor> matchList;
    private String matchStatus;

    public List<MatchLiveAnchor> getMatchList() {
        return matchList;
    }

    public String getMatchStatus() {
        return matchStatus;
    }
}
