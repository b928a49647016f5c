package cn.dalrelia.com.lqd1.ui.personal.view.anchor;

/**
 * One post of an anchor's dynamic feed: {"id":"..","content":"..","createdDate":"2021-06-01 20:00"}.
 */
public class AnchorDynamic {

    private String id;
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
