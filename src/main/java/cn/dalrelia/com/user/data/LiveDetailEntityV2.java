package cn.dalrelia.com.user.data;

/**
 * An anchor's live room as the user side reads it: the room's notice text (systemDesc).
 */
public class LiveDetailEntityV2 {

    private String systemDesc;

    /** The room notice the anchor set. */
    public String getSystemDesc() {
        return systemDesc;
    }
}
