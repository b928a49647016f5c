/*
 * A comment returned by the server after publishing, which can be passed between screens as a
 * Parcelable. Only its id, reply id and content are exposed through getters.
 */
package cn.dalrelia.com.lqd1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment the server returns after publishing; its fields are named like CommitBean's so it
 * converts to one through JSON.
 */
public class PublishCommentResBean implements Parcelable {

    private int id;
    private String newsId;
    private String userId;
    private String nickname;
    private String headImgUrl;
    private String content;
    private String createdDate;
    private String replyId;
    private String replyNickname;
    private int likeCount;
    private int sonNum;

    public PublishCommentResBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, eight strings, then
     * two ints. A field added to one must be added at the same position in the other, or every
     * later value is read into the wrong field.
     */
    protected PublishCommentResBean(Parcel in) {
        id = in.readInt();
        newsId = in.readString();
        userId = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
        content = in.readString();
        createdDate = in.readString();
        replyId = in.readString();
        replyNickname = in.readString();
        likeCount = in.readInt();
        sonNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(newsId);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(headImgUrl);
        dest.writeString(content);
        dest.writeString(createdDate);
        dest.writeString(replyId);
        dest.writeString(replyNickname);
        dest.writeInt(likeCount);
        dest.writeInt(sonNum);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild the bean, and
     * arrays of it, from a Parcel.
     */
    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel in) {
            return new PublishCommentResBean(in);
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getContent() {
        return content;
    }
}
