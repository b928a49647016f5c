package cn.dalrelia.com.lqd1.data;

import java.io.Serializable;

/**
 * A user's public profile counts: fans, follows, and whether the user is a prophecy (material)
 * author; also the user's roles (anchor, editor) and the counts of what the user published
 * (posts, anchor dynamics, material, articles), which choose the tabs of "my published" and of the
 * user's home page, and whether the signed-in user follows this user (isAttention).
 */
public class PersonalInfo implements Serializable {

    private String userId;

    private int fansCount;
    private int focusCount;
    private int isProphecyAuthor;
    private int isNewsAdmin;
    private boolean isAnchor;
    private String anchorId;
    private int isEditor;
    private int postCount;
    private int dynamicCount;
    private int informationCount;
    private int articleCount;
    private boolean isAttention;

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    /** 1 when the user publishes material (a prophecy author), else 0. */
    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** 1 when the user is a community admin (may delete others' posts), else 0. */
    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public String getAnchorId() {
        return anchorId;
    }

    /** 1 when the user writes articles (头条), else 0. */
    public int getIsEditor() {
        return isEditor;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    /** Whether the signed-in user follows this user. */
    public boolean isAttention() {
        return isAttention;
    }
}
