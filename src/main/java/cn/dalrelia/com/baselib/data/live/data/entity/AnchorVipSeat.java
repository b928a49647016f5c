package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A VIP seat in an anchor's room: a noble viewer, {"userId":"..","nickName":"..","headImageUrl":"..",
 * "vipName":"公爵"}.
 */
public class AnchorVipSeat {

    private String userId;
    private String nickName;
    private String headImageUrl;
    private String vipName;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getVipName() {
        return vipName;
    }
}
