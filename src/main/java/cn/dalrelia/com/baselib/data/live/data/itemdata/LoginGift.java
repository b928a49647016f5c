package cn.dalrelia.com.baselib.data.live.data.itemdata;

/**
 * A gift of the register/login activity: {"status":0,"appImg":"..","appOpenImg":"..","copywriting":".."};
 * status 0 = not received yet.
 */
public class LoginGift {

    private int status;
    private String appImg;
    private String appOpenImg;
    private String copywriting;

    public int getStatus() {
        return status;
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public String getCopywriting() {
        return copywriting;
    }
}
