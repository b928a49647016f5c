package cn.dalrelia.com.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import cn.dalrelia.com.baselib.R;

/**
 * The placeholder of the home (anchor) pages: transparent over the page background, with its
 * loading and empty states near the top. It also serves as a plain empty view whose message the
 * page sets.
 */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context) {
        super(context);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_placeholder_view;
    }

    @Override
    protected int getDefaultBackgroundColor() {
        return android.R.color.transparent;
    }

    /** Shows the empty state with this message. */
    public void setEmptyMsg(String message) {
        showEmpty(message);
    }
}
