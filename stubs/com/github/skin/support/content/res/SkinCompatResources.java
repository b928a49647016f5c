// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: every lookup returns the app's own resource.
package com.github.skin.support.content.res;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.github.skin.support.utils.SkinPreference;

public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** True while the app's own resources are the skin. */
    public boolean isDefaultSkin() {
        return SkinPreference.getInstance().getSkinName().isEmpty();
    }

    /** A colour of the running application. */
    public int getColor(int resId) {
        return getColor(application(), resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** Applies the text appearance styleResId, then the text colour colorResId, to view. */
    public static void setTextStyle(TextView view, int styleResId, int colorResId) {
        TextViewCompat.setTextAppearance(view, styleResId);
        view.setTextColor(getColorStateList(view.getContext(), colorResId));
    }

    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
