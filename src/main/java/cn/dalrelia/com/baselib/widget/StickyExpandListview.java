package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView with one extra header view given by the screen (setHeaderView), shown
 * below the headers added before it.
 */
public class StickyExpandListview extends ExpandableListView {

    private View headerView;

    public StickyExpandListview(Context context) {
        super(context);
    }

    public StickyExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyExpandListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds view below the headers already added; a second call replaces the first view. */
    public void setHeaderView(View view) {
        if (headerView != null) {
            removeHeaderView(headerView);
        }
        headerView = view;
        if (view != null) {
            addHeaderView(view);
        }
    }

    public View getHeaderView() {
        return headerView;
    }
}
