/*
 * Wraps the notice list; getList returns the field itself, null if never filled.
 */
package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

/**
 * {"list":[Notification...]}: the unread notices.
 */
public class NotificationEntity {

    private List<Notification> list;

    public List<Notification> getList() {
        return list;
    }
}
