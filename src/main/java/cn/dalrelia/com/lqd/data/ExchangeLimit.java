package cn.dalrelia.com.lqd.data;

import com.google.gson.annotations.SerializedName;

/**
 * What the user may still exchange of 球票 into 球钻 (the exchange privilege,
 * /qiutx-integral/integral/exchange/privilege/detail/get): the rate (球票 per 球钻), the exchanges
 * allowed and left, the 球钻 allowed and left, and the ticket flow needed and reached.
 */
public class ExchangeLimit {

    private String exchangeRate;
    private int allowedTimes;
    private int remainTimes;
    @SerializedName("allowedWalletAmount")
    private String allowedAmount;
    @SerializedName("remainWalletAmount")
    private String remainAmount;
    private String limitFlow;
    private String effectFlow;

    public String getExchangeRate() {
        return exchangeRate;
    }

    public int getAllowedTimes() {
        return allowedTimes;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getAllowedAmount() {
        return allowedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getLimitFlow() {
        return limitFlow;
    }

    public String getEffectFlow() {
        return effectFlow;
    }
}
