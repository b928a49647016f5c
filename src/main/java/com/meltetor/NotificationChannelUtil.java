/*
 * Returns the conversation ID that a NotificationChannel reports through getConversationId.
 */
package com.meltetor;

import android.app.NotificationChannel;

public final class NotificationChannelUtil {
    public static String conversationIdOf(NotificationChannel channel) {
        return channel.getConversationId();
    }
}
