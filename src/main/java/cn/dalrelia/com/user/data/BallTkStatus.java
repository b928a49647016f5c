package cn.dalrelia.com.user.data;

/**
 * The status of a payment order, by its number: 0 待支付, 1 支付中, 2 成功, 3 失败, 4 关闭.
 */
public enum BallTkStatus {

    UNPAID(0, "待支付"),
    PAYING(1, "支付中"),
    SUCCESS(2, "成功"),
    FAILED(3, "失败"),
    CLOSED(4, "关闭");

    private final int status;
    private final String text;

    BallTkStatus(int status, String text) {
        this.status = status;
        this.text = text;
    }

    /** The status of number status; an unknown number counts as 待支付. */
    public static BallTkStatus getStatus(int status) {
        for (BallTkStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return UNPAID;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
