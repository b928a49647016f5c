package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

/**
 * An anchor of a match (MatchInfo) and how hot the room is.
 */
public class AnchorInfo2 {

    private String anchorId;
    private String anchorHot;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorHot() {
        return anchorHot;
    }
}
