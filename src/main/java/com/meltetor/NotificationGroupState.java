/*
 * Reports whether an Android notification channel group is blocked, by calling
 * NotificationChannelGroup.isBlocked.
 */
package com.meltetor;

import android.app.NotificationChannelGroup;

public final class NotificationGroupState {
    public static boolean isChannelGroupBlocked(NotificationChannelGroup group) {
        return group.isBlocked();
    }
}
