package cn.dalrelia.com.user.ui.member.bean;

/**
 * What the member may exchange of tickets (球票) into diamonds (球钻): the rate, the flow needed
 * and the times and wallet amount allowed and left.
 */
public class MemberQiupiaoChangeQiuzuanQuanyiBean {

    /** Tickets per diamond. */
    private int exchangeRate;
    /** Flow the member has. */
    private int effectFlow;
    /** Flow needed before exchanging is allowed. */
    private int limitFlow;
    private int allowedTimes;
    private int remainTimes;
    private float allowedWalletAmount;
    private float remainWalletAmount;

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getEffectFlow() {
        return effectFlow;
    }

    public int getLimitFlow() {
        return limitFlow;
    }

    public int getAllowedTimes() {
        return allowedTimes;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public float getAllowedWalletAmount() {
        return allowedWalletAmount;
    }

    public float getRemainWalletAmount() {
        return remainWalletAmount;
    }
}
