package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * A match with the anchors who stream it.
 */
public class MatchInfo {

    private String matchId;
    private List<AnchorInfo2> anchors;

    public String getMatchId() {
        return matchId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }
}
