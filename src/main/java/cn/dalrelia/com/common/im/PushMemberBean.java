package cn.dalrelia.com.common.im;

/**
 * A membership push for one user: {"uid":10001,"type":1,"content":"签到成功","value":10}; type 1 is
 * experience gained (value points), any other type a change of level to show.
 */
public class PushMemberBean {

    private long uid;
    private int type;
    private String content;
    private int value;

    public int getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }
}
