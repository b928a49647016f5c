/*
 * Static wrapper that reports whether a RemoteAction's icon should be shown.
 */
package com.meltetor;

import android.app.RemoteAction;

public final class RemoteActionHelper {

    public static boolean isIconShown(RemoteAction action) {
        return action.shouldShowIcon();
    }

}
