package cn.dalrelia.com.user.data;

/**
 * The signed-in user's wallet balance, with the recharge notes shown under the channels.
 */
public class Amount {

    private double balance;
    private String description;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDescription() {
        return description;
    }
}
