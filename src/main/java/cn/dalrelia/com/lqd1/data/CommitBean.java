package cn.dalrelia.com.lqd1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One comment of an article (item type 1 in the detail lists). replyId is the id of the comment it
 * answers ("0" or empty for a top-level comment), sonNum the number of replies under it and parent
 * the comment it answers when known.
 */
public class CommitBean implements MultiItemEntity, Serializable {

    private int id;
    private String newsId;
    private String userId;
    private String nickname;
    private String headImgUrl;
    private String content;
    private String createdDate;
    private int likeCount;
    private boolean like;
    private int sonNum;
    private String replyId;
    private String replyNickname;
    private CommitBean parent;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }
}
