/*
 * Mutable holder for a user id, nickname and post id, filled and read through plain accessors with
 * no checks, so any of them stays null until it is set.
 */
package cn.dalrelia.com.lqd1.ui.community.data;

/**
 * The post (and its author) that a community admin acts on.
 */
public class CommunityBlockBean {

    private String userId;
    private String nickName;
    private String postId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
