package cn.dalrelia.com.user.data;

import java.io.Serializable;

/**
 * A system message to the user (UserHttpApi.getSystemMessageList): its text and when it was sent
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class MySystemMessageInfo implements Serializable {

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
