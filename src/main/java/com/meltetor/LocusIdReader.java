/*
 * Returns the LocusId set on a ShortcutInfo, or null when none is set.
 */
package com.meltetor;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class LocusIdReader {
    public static LocusId getLocusId(ShortcutInfo shortcut) {
        return shortcut.getLocusId();
    }
}
