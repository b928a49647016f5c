package cn.dalrelia.com.user.data;

import java.util.Map;

/**
 * One message category of the user's message list (AuxiliaryVerifyPhoneActivity): its type (see
 * MesTypeListBeen; 4 comments, 7 and 8 material), title, latest text and its time (differText),
 * the unread count, the sender of the latest message and, for a comment, the ids of what was
 * commented (map: type, newsId, newsType, mainPostId, postId, commentId, mainCommentId).
 */
public class UserMessageListBeen {

    private int id;
    private int type;
    private String title;
    private String content;
    private String differText;
    private int unreadCount;
    public long senderUserId;
    public Map<String, String> map;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDifferText() {
        return differText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The badge text: the count, or "99+" above 99. */
    public String getUnReadNumText() {
        return unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
    }
}
