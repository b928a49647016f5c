/*
 * Passes both IDs unchanged to NotificationChannel.setConversationId, a method added in Android
 * API level 30.
 */
package com.meltetor;

import android.app.NotificationChannel;

public final class ConversationIdSetter {

    public static void setConversationId(NotificationChannel channel, String groupId, String id) {
        channel.setConversationId(groupId, id);
    }
}
