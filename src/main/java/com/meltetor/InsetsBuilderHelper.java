package com.meltetor;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Facade for {@code WindowInsets.Builder.setInsets(int, Insets)}. */
public final class InsetsBuilderHelper {

    public static WindowInsets.Builder withInsets(
            WindowInsets.Builder builder,
            int typeMask, Insets insets) {
        // Returns what setInsets returns, the same builder, so calls can chain.
        return builder.setInsets(typeMask, insets);
    }
}
