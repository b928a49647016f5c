/*
 * Wraps two SupportMenuItem text setters as static calls, each returning the MenuItem that the
 * setter itself returns, so calls can still be chained.
 */
package com.meltetor;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemTextUtil {
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence text) {
        return item.setContentDescription(text);
    }

    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence text) {
        return item.setTooltipText(text);
    }
}
