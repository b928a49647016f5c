/*
 * Holds one published post parsed from the user's post list. Its id becomes the topicId of the
 * page opened on tap, and content and date fill each row.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.community;

/**
 * One post (帖子) a user published: {"id":"..","content":"..","createdDate":"2021-06-01 20:00"}.
 */
public class PersonalPost {

    private String id;
    private String content;
    private String createdDate;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
