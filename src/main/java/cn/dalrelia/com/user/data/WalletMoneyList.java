package cn.dalrelia.com.user.data;

/**
 * One amount offered on the wallet's recharge or exchange tab, and whether it is the chosen one.
 */
public class WalletMoneyList {

    private String money;
    private boolean select;

    public WalletMoneyList(String money, boolean select) {
        this.money = money;
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
