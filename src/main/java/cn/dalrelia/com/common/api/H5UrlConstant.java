package cn.dalrelia.com.common.api;

/** Addresses of the app's H5 pages, on the domain of the app's requests. */
public class H5UrlConstant {

    public static String getServiceTermsUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/service.html";
    }

    public static String getPrivacyPolicyUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/privacy.html";
    }

    /** The recharge service agreement (the wallet's "《星河充值服务协议》"). */
    public static String e() {
        return BaseHttpApi.getH5url() + "/h5/agreement/recharge.html";
    }
}
