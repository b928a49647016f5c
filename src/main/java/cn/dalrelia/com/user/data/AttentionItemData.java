package cn.dalrelia.com.user.data;

/**
 * One row of a follow list (UserHttpApi.getAttentionList, getFansList): a user, anchor or expert.
 * fansCount is text ("12"); liveStatus "1" means on air; the expert fields (labels, red streak,
 * week counts, new material count) are set for the experts' list.
 */
public class AttentionItemData {

    private String userId;
    private String anchorId;
    private String nickname;
    private String headImgUrl;
    private String fansCount;
    private boolean isAttention;
    private String liveStatus;
    private String levelImg;
    private String platformLabel;
    private String levelLabel;
    private int continuousRed;
    private int newCount;
    private int weekCount;
    private int weekWinCount;

    public String getUserId() {
        return userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public int getContinuousRed() {
        return continuousRed;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public int getWeekWinCount() {
        return weekWinCount;
    }
}
