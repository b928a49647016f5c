/*
 * Static wrapper that sets the long-lived flag on a ShortcutInfo.Builder and returns that builder
 * for chaining.
 */
package com.meltetor;

import android.content.pm.ShortcutInfo;

public final class ShortcutBuilderHelper {

    public static ShortcutInfo.Builder withLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        return builder.setLongLived(longLived);
    }

}
