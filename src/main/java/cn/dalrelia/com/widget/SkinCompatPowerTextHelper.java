package cn.dalrelia.com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.supportappcompat.content.res.SkinCompatVectorResources;

/**
 * The skin part of PowerTextView: keeps the resource ids of its text colour and compound drawables
 * (from the layout or a text appearance) and looks them up through the skin again on each skin
 * apply.
 */
public class SkinCompatPowerTextHelper {

    /** Sorted ascending, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight};
    private static final int[] APPEARANCE = {android.R.attr.textColor};

    private final TextView view;
    private int textColorResId;
    /** Left, top, right, bottom, as getCompoundDrawables orders them; 0 where none was given. */
    private final int[] drawableResIds = new int[4];

    public SkinCompatPowerTextHelper(TextView view) {
        this.view = view;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        textColorResId = a.getResourceId(0, 0);
        drawableResIds[1] = a.getResourceId(1, 0);
        drawableResIds[3] = a.getResourceId(2, 0);
        drawableResIds[0] = a.getResourceId(3, 0);
        drawableResIds[2] = a.getResourceId(4, 0);
        a.recycle();
    }

    /** Takes the text colour of the text appearance resId. */
    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, APPEARANCE);
        if (a.hasValue(0)) {
            textColorResId = a.getResourceId(0, 0);
        }
        a.recycle();
        applySkin();
    }

    /** The compound drawables through the skin; a side without a resource keeps the view's own. */
    public Drawable[] getCompoundDrawables() {
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < 4; i++) {
            if (drawableResIds[i] != 0) {
                drawables[i] = SkinCompatVectorResources.getDrawableCompat(view.getContext(), drawableResIds[i]);
            }
        }
        return drawables;
    }

    public void applySkin() {
        if (textColorResId != 0) {
            view.setTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorResId));
        }
    }
}
