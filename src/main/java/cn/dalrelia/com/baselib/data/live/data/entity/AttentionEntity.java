/*
 * Holds one row of the followed-anchor lists. Only fansCount and follow have setters, so following
 * or unfollowing updates the row in place.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * An anchor the user follows: {"userId":"1001","anchorId":"2001","nickname":"..","headImageUrl":"..",
 * "fansCount":"12","isLive":"1","follow":true}; isLive "1" = on air. Rows of the follow list are
 * followed unless "follow" says otherwise.
 */
public class AttentionEntity {

    private String userId;
    private String anchorId;
    private String nickname;
    private String headImageUrl;
    private String fansCount;
    private String isLive;
    /**
     * The initializer sets true at construction, so a row counts as followed unless something
     * assigns false; a plain boolean field would start false.
     */
    private boolean follow = true;

    public String getUserId() {
        return userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getIsLive() {
        return isLive;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
