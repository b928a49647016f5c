// Billing stand-in (see PayBean): the signed order string of an Alipay app payment.
package cn.dalrelia.com.common.thirdparty.paysdk;

public class AliPayBean extends PayBean {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
