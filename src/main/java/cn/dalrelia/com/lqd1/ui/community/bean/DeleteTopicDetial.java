package cn.dalrelia.com.lqd1.ui.community.bean;

/**
 * Posted on "KEY_EVENT_DELETE_TOPIC___" when something was deleted: type 1 a post, 2 a comment,
 * and its id.
 */
public class DeleteTopicDetial {

    private final int type;
    private final String id;

    public DeleteTopicDetial(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
