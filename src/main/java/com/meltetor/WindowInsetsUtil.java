/*
 * Marks the inset types in typesBitmap as visible or hidden on a WindowInsets.Builder, and returns
 * setVisible's result so calls can chain.
 */
package com.meltetor;

import android.view.WindowInsets;

public final class WindowInsetsUtil {
    public static WindowInsets.Builder withVisibility(
            WindowInsets.Builder builder,
            int typesBitmap,
            boolean visible
    ) {
        return builder.setVisible(typesBitmap, visible);
    }
}
