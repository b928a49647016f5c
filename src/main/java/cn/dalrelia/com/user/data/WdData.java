package cn.dalrelia.com.user.data;

/**
 * The answer to a withdrawal: the balance left in the purse.
 */
public class WdData {

    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
