/*
 * Exposes DisplayCutout.getWaterfallInsets through a single static method.
 */
package com.meltetor;

import android.graphics.Insets;
import android.view.DisplayCutout;

/** Facade for {@code DisplayCutout.getWaterfallInsets}. */
public final class CutoutInsets {

    /**
     * Returns the cutout's Insets as given, and a null cutout throws NullPointerException.
     */
    public static Insets waterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }
}
