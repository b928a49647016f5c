package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * The anchor record of a user: anchorId is 0 when the user is not an anchor.
 */
public class AnchorDetailEntity {

    private int anchorId;

    public int getAnchorId() {
        return anchorId;
    }
}
