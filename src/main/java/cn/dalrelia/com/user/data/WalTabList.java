package cn.dalrelia.com.user.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A recharge channel: its id (WX_APP, ALIPAY_MOBILE, KJ_H5, ...), name, the fixed amounts it
 * offers and, when isCustomize is 1, the range of an amount the user types.
 */
public class WalTabList {

    private String channelId;
    private String channelName;
    private List<String> moneyList;
    private int isCustomize;
    private int minAmount;
    private int maxAmount;
    private transient boolean select;
    private transient List<WalletMoneyList> amounts;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The fixed amounts as list rows, none chosen; the same rows on every call.
     */
    public List<WalletMoneyList> replayMoneyList() {
        if (amounts == null) {
            amounts = new ArrayList<>();
            if (moneyList != null) {
                for (String money : moneyList) {
                    amounts.add(new WalletMoneyList(money, false));
                }
            }
        }
        return amounts;
    }
}
