package cn.dalrelia.com.baselib.data.live.data.itemdata;

/**
 * One horn (broadcast message) the user sent: its text, the live room's anchor it was sent in and
 * when it was sent ("yyyy-MM-dd HH:mm:ss").
 */
public class TheHornItem {

    private String content;
    private String anchorNickname;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public String getCreateTime() {
        return createTime;
    }
}
