package cn.dalrelia.com.user.data;

/**
 * Event posted on "KEY_UpdateUserInfo" after a profile field changed. type tells which field:
 * 1 nickname, 2 phone, 4 avatar, 6 password, 7 personal description; the changed value is in its
 * own argument and the others are "".
 */
public class UpdateUserInfo {

    private final int type;
    private final String mobile;
    private final String areaNo;
    private final String nickName;
    private final String headImg;
    private final String personalDesc;

    public UpdateUserInfo(int type, String mobile, String areaNo, String nickName, String headImg, String personalDesc) {
        this.type = type;
        this.mobile = mobile;
        this.areaNo = areaNo;
        this.nickName = nickName;
        this.headImg = headImg;
        this.personalDesc = personalDesc;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }
}
