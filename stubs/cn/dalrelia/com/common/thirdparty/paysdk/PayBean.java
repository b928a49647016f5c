// Billing stand-in (the app's wrapper of the WeChat and Alipay payment SDKs, which this build does not
// have): the order parameters handed to a PayProvider.
package cn.dalrelia.com.common.thirdparty.paysdk;

public abstract class PayBean {
}
