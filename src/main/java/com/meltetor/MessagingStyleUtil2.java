/*
 * Static helper that applies setGroupConversation to a Notification.MessagingStyle and returns
 * whatever that platform call returns.
 */
package com.meltetor;

import android.app.Notification;

/**
 * Notification.MessagingStyle 兼容类
 *
 */
public final class MessagingStyleUtil2 {
    public static Notification.MessagingStyle applyGroupConversation(Notification.MessagingStyle style, boolean isGroupConversation) {
        return style.setGroupConversation(isGroupConversation);
    }
}
