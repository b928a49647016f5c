package cn.dalrelia.com.baselib.data.response;

/**
 * The corner and card counts of a match as the score lists receive them.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    private int hostCorner;
    private int guestCorner;

    public int getHostCorner() {
        return hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }
}
