// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: vector and other drawables from the app's own resources.
package com.github.skin.supportappcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class SkinCompatVectorResources {

    public static Drawable getDrawableCompat(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
