package cn.dalrelia.com.baselib.data.live.data.anchor.data;

/**
 * The state of the user's anchor application: type "1" approved, "2" rejected, "3" under review;
 * reason is why it was rejected, remark the reviewer's note.
 */
public class AnchorApplyResult {

    private String type;
    private String reason;
    private String remark;

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }
}
