/*
 * Static pass-through to WindowInsets.Builder.setInsetsIgnoringVisibility that returns the
 * builder's result, so calls can be chained.
 */
package com.meltetor;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static WindowInsets.Builder setInsetsIgnoringVisibility(WindowInsets.Builder builder, int i, Insets insets) {
        return builder.setInsetsIgnoringVisibility(i, insets);
    }
}
