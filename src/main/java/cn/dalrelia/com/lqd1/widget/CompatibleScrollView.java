/*
 * Passes each scroll change of this NestedScrollView to one optional listener, after the base
 * class has handled it, so a screen can react to the new position. Setting a listener replaces the
 * earlier one, and null stops the reports.
 */
package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position to an {@link OnScrollistener}.
 */
public class CompatibleScrollView extends NestedScrollView {

    private OnScrollistener onScrollistener;

    public CompatibleScrollView(Context context) {
        super(context);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is null until setOnScrollistener is called. Only the new x and y are passed
        // on; the old values are not.
        if (onScrollistener != null) {
            onScrollistener.a(l, t);
        }
    }

    public interface OnScrollistener {
        /** The new scroll position. */
        void a(int x, int y);
    }
}
