package cn.dalrelia.com.common.data.bean;

/**
 * A range of long values from x to y (the network speeds, in bytes a second, that a video
 * definition needs).
 */
public class RangeL {

    public final long x;
    public final long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
