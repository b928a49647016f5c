package cn.dalrelia.com.lqd2.view.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves each page of a ViewPager toward the centre by offset pixels per page of distance, so the
 * neighbours of the current card show beside it.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    private final int offset;

    public ScrollOffsetTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
