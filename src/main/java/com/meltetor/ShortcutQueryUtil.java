/*
 * Passes the query flags straight to ShortcutManager.getShortcuts and returns its list.
 */
package com.meltetor;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutQueryUtil {
    public static List queryShortcuts(ShortcutManager manager, int query) {
        return manager.getShortcuts(query);
    }
}
