/*
 * Reports success to a NavigationObserver with targetId only, and msgId is accepted but not passed
 * on.
 */
package com.meltetor;

import io.rong.imlib.navigation.NavigationObserver;

public final class NavigationSuccessNotifier {

    public static void notifySuccess(NavigationObserver observer, String targetId, String msgId) {
        observer.onSuccess(targetId);
    }
}
