/*
 * Exposes ShortcutManager.removeLongLivedShortcuts as a static helper.
 */
package com.meltetor;

import android.content.pm.ShortcutManager;

import java.util.List;

/** Facade for {@code ShortcutManager.removeLongLivedShortcuts}. */
public final class ShortcutRemover {

    /**
     * Hands the raw ids list straight to the manager, and a null manager throws
     * NullPointerException.
     */
    public static void removeShortcuts(
            ShortcutManager manager, List ids) {
        manager.removeLongLivedShortcuts(ids);
    }
}
