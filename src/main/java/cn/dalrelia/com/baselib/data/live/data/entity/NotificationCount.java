package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * {"unreadCount":2}: how many notices the user has not read.
 */
public class NotificationCount {

    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
