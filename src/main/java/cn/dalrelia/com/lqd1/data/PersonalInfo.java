package cn.dalrelia.com.lqd1.data;

/**
 * A user's public profile counts: fans, follows, and whether the user is a prophecy (material)
 * author.
 */
public class PersonalInfo {

    private int fansCount;
    private int focusCount;
    private int isProphecyAuthor;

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
}
