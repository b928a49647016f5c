// Billing stand-in for the app's payment providers (WeChat and Alipay SDKs are not in this build):
// every payment ends unpaid, answered at once through PayListener.onPayFailed.
package cn.dalrelia.com.common.thirdparty.paysdk;

import android.app.Activity;

public class PayProvider {

    /** The code of a payment that was not made. */
    public static final int CODE_UNPAID = -1;

    private final int payType;

    private PayProvider(int payType) {
        this.payType = payType;
    }

    /** The provider of pay type payType (1 WeChat, 3 Alipay). */
    public static PayProvider of(int payType) {
        return new PayProvider(payType);
    }

    public void pay(Activity activity, PayBean bean, PayListener listener) {
        listener.onPayFailed(payType, CODE_UNPAID, "未支付");
    }

    public void onDestroy() {
    }
}
