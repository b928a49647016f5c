// Billing stand-in (see PayBean): the outcome of a payment, with its pay type (1 WeChat, 3 Alipay).
package cn.dalrelia.com.common.thirdparty.paysdk;

public interface PayListener {

    void onPayFailed(int payType, int code, String msg);

    void onPaySuccess(int payType);
}
