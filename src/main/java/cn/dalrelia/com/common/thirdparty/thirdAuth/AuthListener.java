package cn.dalrelia.com.common.thirdparty.thirdAuth;

/** The outcome of a third-party sign-in; type is the platform (7 WeChat, 8 QQ, 9 Huawei, 10 Weibo). */
public interface AuthListener {

    void onSuccess(int type, AuthInfo authInfo);

    void onFailed(int type, int errorCode, String errorMsg);

    void onCancel(int type);
}
