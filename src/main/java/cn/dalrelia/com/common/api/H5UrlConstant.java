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
    public static String getRechargeAgreementUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/recharge.html";
    }

    /** The live-streaming agreement of anchors (直播协议). */
    public static String getLiveAgreementUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/live.html";
    }

    /** The anchors' rules of punishment, shown beside the live-streaming agreement. */
    public static String getLivePunishmentUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/live-punishment.html";
    }

    /** The list of the personal information the app collects (个人信息收集清单). */
    public static String getPersonalInfoListUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/personal-info.html";
    }

    /** The list of the information shared with third parties (第三方信息共享清单). */
    public static String getThirdPartyShareListUrl() {
        return BaseHttpApi.getH5url() + "/h5/agreement/third-party.html";
    }
}
