package cn.dalrelia.com.user.ui.member.bean;

/**
 * The member level of the signed-in user and the member points that reached it.
 */
public class MemberLevelBean {

    private int currentLevel;
    private int currentLevelValue;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }
}
