/*
 * Returns the shortcut id read from the given bubble metadata.
 */
package com.meltetor;

import android.app.Notification;

public final class ShortcutIdUtil {
    public static String getShortcutId(Notification.BubbleMetadata metadata) {
        return metadata.getShortcutId();
    }
}
