package cn.dalrelia.com.lqd1.ui.personal.bean.community;

import java.io.Serializable;

import cn.dalrelia.com.lqd1.data.CommunityPost;

/**
 * One entry of a report or comment-action dialog: the reason text shown (and, for reports, the
 * reason's id sent to the server), plus the comment (or post, topic) it is about and its content.
 */
public class ReportAuthorReason implements Serializable {

    private int id;
    private String reason;
    private String content;
    private Object entity;
    private CommunityPost topic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The comment (a CommitBean) the entry acts on.
     */
    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    /**
     * The post or post comment the entry acts on.
     */
    public CommunityPost getTopic() {
        return topic;
    }

    public void setTopic(CommunityPost topic) {
        this.topic = topic;
    }
}
