package cn.dalrelia.com.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The holder of a horizontal list that is refreshed by pulling it sideways. This build has no
 * gestures for it (as the vertical SmartRefreshLayout stand-in), so it only holds the list.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    public HorizontalRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
