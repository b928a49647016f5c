package cn.dalrelia.com.lqd1.ui.event;

/**
 * Posted on "KEY_INFOR_COMMENT_COUNT" when a comment's reply page closes: the reply count, the
 * comment's id and whether it is liked (null when unknown).
 */
public class InforCommentCountEvent {

    private final int count;
    private final int commentId;
    private final Boolean like;

    public InforCommentCountEvent(int count, int commentId, Boolean like) {
        this.count = count;
        this.commentId = commentId;
        this.like = like;
    }

    public int getCount() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    public Boolean getLike() {
        return like;
    }
}
