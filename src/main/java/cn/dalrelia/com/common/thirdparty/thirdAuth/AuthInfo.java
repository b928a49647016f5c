package cn.dalrelia.com.common.thirdparty.thirdAuth;

/** What a third-party sign-in hands back: the account's open id, access token, avatar and nickname. */
public class AuthInfo {

    private String openId;
    private String accessToken;
    private String headImg;
    private String nickName;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
