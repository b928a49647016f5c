/*
 * Holds one comment parsed from the user's comment list. newsId and newsTitle belong to the
 * commented article: newsTitle is shown under the comment, and newsId is what a tap opens. The
 * comment's own id is not used by the list.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.info;

/**
 * One comment a user wrote on an article:
 * {"id":"..","content":"..","newsId":"..","newsTitle":"..","createdDate":"2021-06-01 20:00"}.
 */
public class InfoZoneComment {

    private String id;
    private String content;
    private String newsId;
    private String newsTitle;
    private String createdDate;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
