package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * One bet of the user's guessing records: its number, the match, what was bet on at which odds,
 * the amount and its kind (1 球钻, 2 球票), the settle status (1 unsettled, 2 settled, 3 cancelled)
 * with the amount won, and when it was placed. matchStatus is worked out on the client from the
 * match time ("1" not started, "2" started).
 */
public class BtingInfo {

    private String bttingNo;
    private ChatSearchSettingActivity match;
    private String bttingItem;
    private String odIndex;
    private String od;
    private String bttingAmount;
    private int bttingType;
    private String settleStatus;
    private String winAmount;
    private String createTime;
    private String matchStatus;

    public String getBttingNo() {
        return bttingNo;
    }

    public ChatSearchSettingActivity getMatch() {
        return match;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public String getOdIndex() {
        return odIndex;
    }

    public String getOd() {
        return od;
    }

    public String getBttingAmount() {
        return bttingAmount;
    }

    public int getBttingType() {
        return bttingType;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getWinAmount() {
        return winAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }
}
