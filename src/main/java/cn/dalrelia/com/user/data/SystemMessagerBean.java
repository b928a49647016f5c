package cn.dalrelia.com.user.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system message as its detail page shows it (QrCResActivity): title, time sent and text.
 */
public class SystemMessagerBean implements Parcelable {

    private String title;
    private String createTs;
    private String content;

    /**
     * Leaves all three fields null; the class has no setters.
     */
    public SystemMessagerBean() {
    }

    /**
     * Reads title, createTs and content in the same order that writeToParcel writes them. A new
     * field must go at the same place in both, or values land in the wrong fields.
     */
    protected SystemMessagerBean(Parcel in) {
        title = in.readString();
        createTs = in.readString();
        content = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the bean from a parcel and to make arrays of it.
     */
    public static final Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel in) {
            return new SystemMessagerBean(in);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(createTs);
        dest.writeString(content);
    }
}
