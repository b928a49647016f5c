/*
 * Data holder of one micro video as read from the server, with a nested User for its author. The
 * counts stay strings so the adapter can format them. The like and favourite flags, the counts and
 * the follow flag have setters and can be changed in place; the ids, title and URLs are read-only.
 */
package cn.dalrelia.com.micro_video.bean;

/**
 * One short video of the micro video pages:
 * {"id","userId","title","coverPicture","playUrl","webShareUrl","likeCount","commentCount",
 * "sharesCount","like","favorite","user":{"userId","nickname","headImgUrl","attentionStatus"}}.
 * The counts are strings of digits.
 */
public class MicroVideo {

    private String id;
    private String userId;
    private String title;
    private String coverPicture;
    private String playUrl;
    private String webShareUrl;
    /**
     * Digits as text, e.g. "12000"; null or empty when the server sends none.
     */
    private String likeCount;
    private String commentCount;
    private String sharesCount;
    private boolean like;
    private boolean favorite;
    /**
     * Starts as an empty User; getUser still guards against it being null.
     */
    private User user = new User();

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The author; never null once the object is built (an absent "user" gets an empty one). */
    public User getUser() {
        // Replaces a null author with an empty one and keeps it, so callers such as the adapter
        // can read the nickname and avatar without a null check.
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /** The author of a video and whether the signed-in user follows them. */
    public static class User {
        private String userId;
        private String nickname;
        private String headImgUrl;
        /**
         * True when the signed-in user follows this author; the adapter uses it for the follow
         * button's selected state.
         */
        private boolean attentionStatus;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public boolean isAttentionStatus() {
            return attentionStatus;
        }

        /**
         * The only setter of User; the ids, name and avatar are read-only.
         */
        public void setAttentionStatus(boolean attentionStatus) {
            this.attentionStatus = attentionStatus;
        }
    }
}
