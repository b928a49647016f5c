// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: a FrameLayout that takes part in skin changes (nothing to re-read here).
package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.skin.support.widget.SkinCompatSupportable;

public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {

    public SkinCompatFrameLayout(Context context) {
        super(context);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
