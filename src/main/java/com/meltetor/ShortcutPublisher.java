/*
 * Publishes one ShortcutInfo through the given ShortcutManager's pushDynamicShortcut; a null
 * manager throws NullPointerException.
 */
package com.meltetor;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class ShortcutPublisher {

    public static void addDynamicShortcut(ShortcutManager manager, ShortcutInfo shortcutInfo) {
        manager.pushDynamicShortcut(shortcutInfo);
    }
}
