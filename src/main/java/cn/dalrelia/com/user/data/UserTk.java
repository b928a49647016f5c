package cn.dalrelia.com.user.data;

/** The one-time token of a registration step, answered after the SMS code is checked. */
public class UserTk {

    private String tk;

    public String getTk() {
        return tk;
    }
}
