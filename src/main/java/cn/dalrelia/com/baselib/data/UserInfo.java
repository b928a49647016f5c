/*
 * Carries the user's profile, tokens, points and balances, and implements Parcelable so one
 * instance can be written into a Parcel and rebuilt from it. The protected Parcel constructor and
 * writeToParcel handle the same thirteen fields in the same order. CREATOR rebuilds instances
 * through that constructor. Most fields have setters, but uid, tk, token and isRes can only be
 * read.
 */
package cn.dalrelia.com.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as the server returns it; kept by LoginManager and passed between screens
 * in Intents ("info").
 */
public class UserInfo implements Parcelable {
    /**
     * A boxed Long, so a missing uid can stay null rather than defaulting to 0.
     */
    private Long uid;
    private String nickName;
    private String img;
    private String mobile;
    private String areaNo;
    private String personalDesc;
    private String tk;
    private String token;
    private String isRes;
    private String modifyPwd;
    private int integralAmount;
    private String balance;
    private String validBalance;

    public UserInfo() {
    }

    /**
     * Reads must follow exactly the order writeToParcel writes. Parcel data is positional, so
     * swapping or inserting one read shifts every later field.
     */
    protected UserInfo(Parcel in) {
        // readValue pairs with writeValue, so a null uid round-trips as null. A primitive long
        // read could not carry null.
        uid = (Long) in.readValue(Long.class.getClassLoader());
        nickName = in.readString();
        img = in.readString();
        mobile = in.readString();
        areaNo = in.readString();
        personalDesc = in.readString();
        tk = in.readString();
        token = in.readString();
        isRes = in.readString();
        modifyPwd = in.readString();
        // integralAmount is a primitive int, so it always round-trips and is 0 when never set.
        integralAmount = in.readInt();
        balance = in.readString();
        validBalance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor follows. A new field must go in
        // at the same position in both methods.
        dest.writeValue(uid);
        dest.writeString(nickName);
        dest.writeString(img);
        dest.writeString(mobile);
        dest.writeString(areaNo);
        dest.writeString(personalDesc);
        dest.writeString(tk);
        dest.writeString(token);
        dest.writeString(isRes);
        dest.writeString(modifyPwd);
        dest.writeInt(integralAmount);
        dest.writeString(balance);
        dest.writeString(validBalance);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field, which Android looks up by name when
     * unparceling.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new UserInfo[size];
        }
    };

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getTk() {
        return tk;
    }

    public String getToken() {
        return token;
    }

    public String getIsRes() {
        return isRes;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }
}
