package cn.dalrelia.com.baselib.data.live.data.anchor.data;

/**
 * A row of a live leaderboard: {"userId":"..","nickName":"..","headImageUrl":"..","score":"1200"}
 * (the anchor's popularity, or the fan's spending).
 */
public class AnchorRankBean {

    private String userId;
    private String nickName;
    private String headImageUrl;
    private String score;

    public AnchorRankBean(String nickName, String score) {
        this.nickName = nickName;
        this.score = score;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getScore() {
        return score;
    }
}
