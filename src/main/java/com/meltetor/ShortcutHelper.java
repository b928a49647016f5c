package com.meltetor;

import android.content.pm.ShortcutManager;

/**
 * Static wrapper that returns ShortcutManager's answer on whether pin-shortcut requests are
 * supported.
 */
public final class ShortcutHelper {

    public static boolean isShortcutPinSupported(ShortcutManager shortcutManager) {
        return shortcutManager.isRequestPinShortcutSupported();
    }
}
