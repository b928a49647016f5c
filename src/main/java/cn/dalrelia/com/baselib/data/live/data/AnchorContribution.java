package cn.dalrelia.com.baselib.data.live.data;

/**
 * A viewer on an anchor's contribution list: who, and how much they gave (anchorContribution).
 */
public class AnchorContribution {

    private String nickname;
    private String headImgUrl;
    private String anchorContribution;

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAnchorContribution() {
        return anchorContribution;
    }
}
