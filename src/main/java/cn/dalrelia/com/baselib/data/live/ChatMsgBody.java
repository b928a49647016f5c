package cn.dalrelia.com.baselib.data.live;

/**
 * A chat message of a live room's chat room as the app reads it (IMMessageReceive): who sent it,
 * its text, its type (0 a user's text, 1 a room notice such as "进入直播间", 2 a system message,
 * 14 the user's own message, ...), when the backend pushed it (ms, as text) with the backend's
 * signature over it, and whether it was replayed from the room's history.
 */
public class ChatMsgBody {

    private String chatRoomId;
    private int msgType;
    private String userId;
    private String nickName;
    private String content;
    private String pushTime;
    private String sign;
    private boolean historyMsg;
    /** "1" when the content is a link (its text marked with "**"). */
    private String isLink;
    private String contentColor;
    /** The three images of a bubble danmu (msgType 11): its left end, middle and right end. */
    private String leftUrl;
    private String centerUrl;
    private String rightUrl;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getSign() {
        return sign;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    @Override
    public String toString() {
        return "ChatMsgBody{chatRoomId=" + chatRoomId + ", msgType=" + msgType + ", userId=" + userId
                + ", nickName=" + nickName + ", content=" + content + ", pushTime=" + pushTime + '}';
    }
}
