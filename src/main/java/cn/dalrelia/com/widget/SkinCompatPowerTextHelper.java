package cn.dalrelia.com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.supportappcompat.content.res.SkinCompatVectorResources;

/**
 * Skin support of a PowerTextView: keeps the resource ids of the compound drawables and of the
 * text colour given in the layout (or a text appearance), so that they are loaded again from the
 * current skin whenever the skin is applied.
 */
class SkinCompatPowerTextHelper {

    /** android:drawableTop, Bottom, Left, Right, in the ascending order obtainStyledAttributes needs. */
    private static final int[] DRAWABLE_ATTRS = {android.R.attr.drawableTop, android.R.attr.drawableBottom,
            android.R.attr.drawableLeft, android.R.attr.drawableRight};
    /** The place of each attribute above in the left, top, right, bottom order of compound drawables. */
    private static final int[] SIDE = {PowerTextView.TOP, PowerTextView.BOTTOM, PowerTextView.LEFT, PowerTextView.RIGHT};

    private final PowerTextView view;
    private final int[] drawableIds = new int[4];
    private int textColorId;

    SkinCompatPowerTextHelper(PowerTextView view) {
        this.view = view;
    }

    void init(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        TypedArray drawables = context.obtainStyledAttributes(attrs, DRAWABLE_ATTRS, defStyleAttr, 0);
        for (int i = 0; i < DRAWABLE_ATTRS.length; i++) {
            drawableIds[SIDE[i]] = drawables.getResourceId(i, 0);
        }
        drawables.recycle();
        TypedArray colors = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorId = colors.getResourceId(0, 0);
        colors.recycle();
    }

    /** The compound drawables: those named by id reloaded from the skin, the others as set on the view. */
    Drawable[] getCompoundDrawables() {
        Drawable[] current = view.getCompoundDrawables();
        Drawable[] drawables = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            drawables[i] = drawableIds[i] != 0
                    ? SkinCompatVectorResources.getDrawableCompat(view.getContext(), drawableIds[i])
                    : current[i];
        }
        return drawables;
    }

    void applySkin() {
        if (textColorId != 0) {
            view.setTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorId));
        }
    }

    void onSetTextAppearance(Context context, int resId) {
        TypedArray appearance = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        int id = appearance.getResourceId(0, 0);
        appearance.recycle();
        if (id != 0) {
            textColorId = id;
            applySkin();
        }
    }
}
