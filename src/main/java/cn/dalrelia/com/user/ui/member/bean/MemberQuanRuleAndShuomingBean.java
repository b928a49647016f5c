package cn.dalrelia.com.user.ui.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One member privilege with its rule text (会员权益规则及说明). Parcelable, as the screens pass
 * the list on in a Bundle.
 */
public class MemberQuanRuleAndShuomingBean implements Parcelable {

    private String privilegeName;
    private String privilegeDesc;
    /** The privilege's value at each level, Lv0 first (the columns of the member level table). */
    private List<String> levelValues;

    public MemberQuanRuleAndShuomingBean() {
    }

    protected MemberQuanRuleAndShuomingBean(Parcel in) {
        privilegeName = in.readString();
        privilegeDesc = in.readString();
        levelValues = in.createStringArrayList();
    }

    public static final Creator<MemberQuanRuleAndShuomingBean> CREATOR = new Creator<MemberQuanRuleAndShuomingBean>() {
        @Override
        public MemberQuanRuleAndShuomingBean createFromParcel(Parcel in) {
            return new MemberQuanRuleAndShuomingBean(in);
        }

        @Override
        public MemberQuanRuleAndShuomingBean[] newArray(int size) {
            return new MemberQuanRuleAndShuomingBean[size];
        }
    };

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public List<String> getLevelValues() {
        return levelValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privilegeName);
        dest.writeString(privilegeDesc);
        dest.writeStringList(levelValues);
    }
}
