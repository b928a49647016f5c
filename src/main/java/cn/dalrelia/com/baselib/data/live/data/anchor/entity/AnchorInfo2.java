package cn.dalrelia.com.baselib.data.live.data.anchor.entity;

/**
 * An anchor on air in a match of the live lists by sport: {"anchorId":"..","nickName":"..",
 * "headImageUrl":"..","anchorHot":"1200"}.
 */
public class AnchorInfo2 {

    private String anchorId;
    private String nickName;
    private String headImageUrl;
    private String anchorHot;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }
}
