/*
 * Carries values that Gson fills from the JSON keys named in each @SerializedName. The fields are
 * public, and the getters and setters only read or write them without defaulting. An absent string
 * key therefore reads back as null, and an absent adWNum as 0.
 */
package cn.dalrelia.com.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:提现信息
 */
public class WdInfoBean {

    @SerializedName("drawQuotaMonth")
    public String drawQuotaMonth;
    @SerializedName("drawTimesMonth")
    public String drawTimesMonth;
    @SerializedName("level")
    public String level;
    @SerializedName("adWAmount")
    public String adWAmount;
    /**
     * Unlike the other fields this is an int, so a missing or null key leaves the default 0, which
     * cannot be told apart from a real 0.
     */
    @SerializedName("adWNum")
    public int adWNum;
    @SerializedName("drawRemainingQuotaMonth")
    public String drawRemainingQuotaMonth;

    public String getDrawQuotaMonth() {
        return drawQuotaMonth;
    }

    public String getDrawRemainingQuotaMonth() {
        return drawRemainingQuotaMonth;
    }

    public String getDrawTimesMonth() {
        return drawTimesMonth;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The accessor names differ from the fields: getWdAmount and setWdAmount act on adWAmount, and
     * getWdNum and setWdNum act on adWNum.
     */
    public String getWdAmount() {
        return adWAmount;
    }

    public int getWdNum() {
        return adWNum;
    }

    public void setDrawQuotaMonth(String drawQuotaMonth) {
        this.drawQuotaMonth = drawQuotaMonth;
    }

    public void setDrawRemainingQuotaMonth(String drawRemainingQuotaMonth) {
        this.drawRemainingQuotaMonth = drawRemainingQuotaMonth;
    }

    public void setDrawTimesMonth(String drawTimesMonth) {
        this.drawTimesMonth = drawTimesMonth;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWdAmount(String wdAmount) {
        this.adWAmount = wdAmount;
    }

    public void setWdNum(int wdNum) {
        this.adWNum = wdNum;
    }

    @Override
    public String toString() {
        // Prints adWAmount and adWNum under the accessor names wdAmount and wdNum, not under their
        // JSON keys. A null string prints inside quotes as 'null'.
        return "WdInfoBean{" +
                "drawQuotaMonth='" + drawQuotaMonth + '\'' +
                ", drawTimesMonth='" + drawTimesMonth + '\'' +
                ", level='" + level + '\'' +
                ", wdAmount='" + adWAmount + '\'' +
                ", wdNum=" + adWNum +
                ", drawRemainingQuotaMonth='" + drawRemainingQuotaMonth + '\'' +
                '}';
    }
}
