/*
 * Blocks swiping by the user: while scroll is false, both touch hooks return false without
 * reaching ViewPager's handling. setCurrentItem still changes pages from code.
 */
package cn.dalrelia.com.common.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the user cannot swipe until setScroll(true). */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: while scroll is false, ViewPager's own intercept is never called, so the
        // pages' children keep their touches.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means the pager does not claim the gesture, so the touch can
        // go to other views.
        return scroll && super.onTouchEvent(ev);
    }
}
