/*
 * Static helper that reports whether a NotificationChannel may bubble by delegating to canBubble.
 */
package com.meltetor;

import android.app.NotificationChannel;

/**
 * NotificationChannel 兼容类
 *
 */
public final class NotificationChannelUtil2 {
    public static boolean isBubblePermitted(NotificationChannel channel) {
        return channel.canBubble();
    }
}
