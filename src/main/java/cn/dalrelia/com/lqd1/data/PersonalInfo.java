package cn.dalrelia.com.lqd1.data;

import java.io.Serializable;

/**
 * A user's public profile counts: fans, follows, and whether the user is a prophecy (material)
 * author.
 */
public class PersonalInfo implements Serializable {

    private String userId;

    private int fansCount;
    private int focusCount;
    private int isProphecyAuthor;
    private int isNewsAdmin;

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
}
