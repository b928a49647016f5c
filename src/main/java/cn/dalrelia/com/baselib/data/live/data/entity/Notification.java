/*
 * Holds one notice of the notification dialog as read-only strings; the id is text, and
 * createdDate stays text because no date type is parsed here.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A notice of the live home's notification dialog: {"id":"1","title":"..","content":"..","createdDate":".."}.
 */
public class Notification {

    private String id;
    private String title;
    private String content;
    private String createdDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
