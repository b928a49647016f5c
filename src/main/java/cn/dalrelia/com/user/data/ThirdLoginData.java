package cn.dalrelia.com.user.data;

import java.io.Serializable;

/**
 * A third-party account checked by the server (verifyThirdAuth): whether it is bound to a phone
 * yet, and the provider's avatar, nickname and platform.
 */
public class ThirdLoginData implements Serializable {

    private String openId;
    private boolean isBind;
    private String headImg;
    private String nickName;
    private int platform;
    private String thirdType;

    public String getOpenId() {
        return openId;
    }

    public boolean isIsBind() {
        return isBind;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
