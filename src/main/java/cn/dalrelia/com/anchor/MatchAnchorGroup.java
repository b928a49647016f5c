package cn.dalrelia.com.anchor;

import java.util.List;

/**
 * Anchors streaming one match (/anonymous/app/match/live): the match's status and its live rooms.
 */
public class MatchAnchorGroup {
    // Entries are the match's live anchors (MatchLiveAnchor in MyFavoritesActivity); typed as
    // Object until that class exists.
    private List<Object> matchList;
    private String matchStatus;

    public List<Object> getMatchList() {
        return matchList;
    }

    public String getMatchStatus() {
        return matchStatus;
    }
}
