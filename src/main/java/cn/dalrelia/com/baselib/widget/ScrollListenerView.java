/*
 * Adds no behaviour of its own: its three constructors pass straight to NestedScrollView, so it
 * scrolls and nests exactly like its parent class.
 */
package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling container of the account page.
 */
public class ScrollListenerView extends NestedScrollView {

    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
