package cn.dalrelia.com.user.data;

/**
 * The signed-in user's invitations: how many were invited, the commission earned, what is left to
 * withdraw and what was withdrawn (amounts in 1/100 units), and the invite link.
 */
public class InviteBean {

    private int totalCount;
    private int totalCommiss;
    private int totalMoney;
    private int alreadyMoney;
    private String inviteUrl;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalCommiss() {
        return totalCommiss;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
