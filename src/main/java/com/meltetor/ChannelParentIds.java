/*
 * Exposes NotificationChannel.getParentChannelId as one static call.
 */
package com.meltetor;

import android.app.NotificationChannel;

/** Facade for {@code NotificationChannel.getParentChannelId}. */
public final class ChannelParentIds {

    /**
     * A null channel throws NullPointerException before any lookup happens.
     */
    public static String parentChannelId(NotificationChannel channel) {
        return channel.getParentChannelId();
    }
}
