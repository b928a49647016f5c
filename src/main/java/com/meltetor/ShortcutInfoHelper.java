/*
 * Static wrapper that returns a ShortcutInfo's disabled-reason code.
 */
package com.meltetor;

import android.content.pm.ShortcutInfo;

public final class ShortcutInfoHelper {

    public static int disabledReason(ShortcutInfo info) {
        return info.getDisabledReason();
    }

}
