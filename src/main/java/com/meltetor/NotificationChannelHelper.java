/*
 * Reports whether the given notification channel is flagged as an important conversation.
 */
package com.meltetor;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static boolean isImportant(NotificationChannel notificationChannel) {
        return notificationChannel.isImportantConversation();
    }
}
