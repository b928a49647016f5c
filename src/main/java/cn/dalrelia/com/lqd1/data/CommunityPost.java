package cn.dalrelia.com.lqd1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import cn.dalrelia.com.common.data.bean.VoteItem;

/**
 * A community post or one of its comments (a comment is a post whose replyId is the post it
 * answers). As a list row its type is {@link #TYPE_POST} for the post itself and
 * {@link #TYPE_COMMENT} for a comment.
 * <p>
 * JSON: {"id":"12","userId":"34","nickname":"..","headImgUrl":"..","content":"..","imgUrl":"..",
 * "postImgLists":[".."],"videoUrl":"..","webShareUrl":"..","circleId":"5","circleName":"..",
 * "circleIcon":"..","replyId":"12","sonNum":3,"likeCount":8,"isLike":false,"isAttention":false,
 * "isFavorites":false,"reviewed":true,"commentStatus":0,"voteList":[..]}
 */
public class CommunityPost implements MultiItemEntity, Serializable {

    public static final int TYPE_POST = 0;
    public static final int TYPE_COMMENT = 2;

    private String id;
    private String userId;
    private String nickname;
    private String headImgUrl;
    private String content;
    private String imgUrl;
    private List<String> postImgLists;
    private String videoUrl;
    private String webShareUrl;
    private String circleId;
    private String circleName;
    private String circleIcon;
    private String replyId;
    private int sonNum;
    private int likeCount;
    private boolean isLike;
    private boolean isAttention;
    private boolean isFavorites;
    private boolean reviewed;
    /** 0: anyone may comment; other values close the comments. */
    private int commentStatus;
    private List<VoteItem> voteList;
    private int itemType = TYPE_POST;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getPostImgLists() {
        return postImgLists;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleIcon() {
        return circleIcon;
    }

    /** The id of the post or comment this one answers. */
    public String getReplyId() {
        return replyId;
    }

    /** The number of replies. */
    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /** Whether the signed-in user follows the author. */
    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    /** Whether the post passed review (only reviewed posts can be liked and shared). */
    public boolean isReviewed() {
        return reviewed;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    /** The options of the post's vote; null when it has none. */
    public List<VoteItem> getVoteList() {
        return voteList;
    }
}
