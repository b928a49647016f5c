package cn.dalrelia.com.user.data;

/**
 * The answer to closing (or marking as paying) an order: retCode "SUCCESS" when done, else retMsg
 * says why.
 */
public class OrderCloseEntity {

    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
