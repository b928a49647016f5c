package cn.dalrelia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout behaviour whose running fling can be stopped (abort), so a programmatic expand is
 * not undone by the fling that was still moving the bar.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the fling of the bar, if one is running.
     */
    public void abort() {
        // The fling's scroller is a private field of the library's HeaderBehavior.
        Class<?> type = getClass();
        while (type != null) {
            for (String name : new String[]{"scroller", "mScroller"}) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    Object scroller = field.get(this);
                    if (scroller instanceof OverScroller && !((OverScroller) scroller).isFinished()) {
                        ((OverScroller) scroller).abortAnimation();
                    }
                    return;
                } catch (NoSuchFieldException e) {
                    // look further up
                } catch (IllegalAccessException e) {
                    return;
                }
            }
            type = type.getSuperclass();
        }
    }
}
