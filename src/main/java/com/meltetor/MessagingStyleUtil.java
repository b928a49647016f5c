/*
 * Adds a message to a Notification.MessagingStyle's history and returns whatever
 * addHistoricMessage gives back, so calls can be chained.
 */
package com.meltetor;

import android.app.Notification;

public final class MessagingStyleUtil {
    public static Notification.MessagingStyle appendHistoricMessage(
            Notification.MessagingStyle messagingStyle,
            Notification.MessagingStyle.Message message
    ) {
        return messagingStyle.addHistoricMessage(message);
    }
}
