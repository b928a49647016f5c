/*
 * Exposes ShortcutManager.createShortcutResultIntent as a static helper.
 */
package com.meltetor;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/** Facade for {@code ShortcutManager.createShortcutResultIntent}. */
public final class ShortcutIntents {

    /**
     * Returns the manager's Intent for the given shortcut unchanged, and a null manager throws
     * NullPointerException.
     */
    public static Intent createResultIntent(
            ShortcutManager manager, ShortcutInfo shortcut) {
        return manager.createShortcutResultIntent(shortcut);
    }
}
