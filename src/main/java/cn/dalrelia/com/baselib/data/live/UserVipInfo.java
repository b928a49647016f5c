/*
 * Exposes the vip flag, rank name and expiry text through getters only. expireDate stays a string
 * and is never parsed here.
 */
package cn.dalrelia.com.baselib.data.live;

/**
 * The signed-in user's noble (VIP) rank: {"vip":true,"name":"公爵","expireDate":"2030-01-01 00:00:00"}.
 */
public class UserVipInfo {

    private boolean vip;
    private String name;
    private String expireDate;

    public boolean isVip() {
        return vip;
    }

    public String getName() {
        return name;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
