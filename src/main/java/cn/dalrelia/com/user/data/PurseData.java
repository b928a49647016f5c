package cn.dalrelia.com.user.data;

/**
 * The signed-in user's withdrawal purse: the balance that may be withdrawn, the least amount of
 * one withdrawal and the withdrawal password as stored (its MD5, empty when none is set).
 */
public class PurseData {

    private String balance;
    private String wdThreshold;
    private String password;

    public String getBalance() {
        return balance;
    }

    public String getWdThreshold() {
        return wdThreshold;
    }

    public String getPassword() {
        return password;
    }
}
