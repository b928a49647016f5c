package cn.dalrelia.com.anchor;

/**
 * An anchor on air in a hot match: {"anchorId":"..","nickname":"..","headImageUrl":".."}.
 */
public class Anchor {

    private String anchorId;
    private String nickname;
    private String headImageUrl;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
