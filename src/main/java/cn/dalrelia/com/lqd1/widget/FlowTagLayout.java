/*
 * Creates one child view per adapter item and places the children in rows that wrap when the next
 * child would pass the usable width. setAdapter registers an observer, so any data change rebuilds
 * every child through reload. Tap handling is attached during that rebuild, so the checked mode
 * only takes effect at the next setAdapter or data change. onMeasure and onLayout walk the visible
 * children with the same wrap rule: the first sizes the layout and the second places the children.
 */
package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views out left to right, wrapping to a new line when a row is full.
 * The checked mode (0 none, 1 single, 2 multiple) says whether taps select tags.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int tagCheckedMode;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckedMode = mode;
    }

    public int getTagCheckedMode() {
        return tagCheckedMode;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching the observer stops the old adapter's later changes from rebuilding this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    private void reload() {
        // Children are created anew each time, with no view reuse. Any selection set by earlier
        // taps lives on the old views and is gone, unless the adapter sets it again.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            // Single mode selects the tapped child and deselects every other one. It compares
            // child indexes with the captured position, which match because children are added in
            // adapter order.
            if (tagCheckedMode == 1) {
                child.setOnClickListener(v -> {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(j == position);
                    }
                });
            } else if (tagCheckedMode == 2) {
                // Multiple mode toggles only the tapped child. Mode 0, or any other value,
                // attaches no listener.
                child.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            }
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the width spec is UNSPECIFIED, its size can be 0. maxWidth then goes negative, and
        // every child after the first in a row wraps, so each child gets a row of its own.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when the child would overflow and is not the first in its row (x >
            // 0). This way a child wider than the row still gets a row, rather than leaving an
            // empty one. Example: with maxWidth 300 and children 120 wide, the third gives 240 +
            // 120 > 300, so the first row's height is added and the third starts a new row at x 0.
            if (x + w > maxWidth && x > 0) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so its height is added here. With no
        // visible children, the height stays 0.
        height += lineHeight;
        // An exact width is used as given. Any other mode reports the widest row plus padding,
        // while the height is passed through resolveSize.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the bounds given by the parent, not from the measured width. The
        // wrap rule is the same as in onMeasure, so rows break at the same children when the two
        // widths agree.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth && x > 0) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot, while x advances by the full width
            // including margins.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * These overrides keep every child's params a MarginLayoutParams, which the casts in onMeasure
     * and onLayout rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
