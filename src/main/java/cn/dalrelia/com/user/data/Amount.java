package cn.dalrelia.com.user.data;

/**
 * The signed-in user's wallet balance.
 */
public class Amount {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
