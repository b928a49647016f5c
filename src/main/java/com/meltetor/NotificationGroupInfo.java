/*
 * Returns the description of an Android notification channel group by calling its getDescription
 * method.
 */
package com.meltetor;

import android.app.NotificationChannelGroup;

public final class NotificationGroupInfo {
    public static String getChannelGroupDescription(NotificationChannelGroup group) {
        return group.getDescription();
    }
}
