/*
 * Draws a horizontal row of text tabs from a list of titles and tracks the current index. setItems
 * only stores the titles; nothing appears until updateTabs or setCurrentItem rebuilds the row, and
 * every rebuild drops and recreates all tab views. A tap goes through onTabClick, which rebuilds
 * the row for a new tab before it calls the listener.
 */
package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sport tabs of the material page (足球 / 篮球): a row of texts, the current one bold and
 * larger. A tap on another tab selects it (onTabSelected); every tap also reports
 * onTabReselected with whether the tab was already the current one.
 */
public class MaterialHomeTab extends LinearLayout {

    public interface OnTabClickListener {
        void onTabSelected(int position);

        void onTabReselected(int position, boolean isSelectedBefore);
    }

    private final List<String> items = new ArrayList<>();
    /**
     * Index of the styled tab; starts at 0 and is not range-checked, so an index outside items
     * leaves every tab unstyled.
     */
    private int currentItem;
    private OnTabClickListener tabClickListener;

    public MaterialHomeTab(Context context) {
        this(context, null);
    }

    public MaterialHomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setItems(String... titles) {
        items.clear();
        for (String title : titles) {
            items.add(title);
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        updateTabs();
    }

    /**
     * Builds the tab texts again for the items and the current tab.
     */
    public void updateTabs() {
        removeAllViews();
        // Pixels come from dp by truncation: at density 2.75, 12 * 2.75 = 33 px across and 6 *
        // 2.75 = 16.5, so 16 px top and bottom.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            boolean selected = i == currentItem;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab);
        }
    }

    private void onTabClick(int position) {
        // Tapping tab 1 while 0 is current: the row is rebuilt with 1 styled, then
        // onTabSelected(1), then onTabReselected(1, false); tapping 1 again gives only
        // onTabReselected(1, true).
        boolean isSelectedBefore = position == currentItem;
        if (!isSelectedBefore) {
            setCurrentItem(position);
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(position);
            }
        }
        if (tabClickListener != null) {
            tabClickListener.onTabReselected(position, isSelectedBefore);
        }
    }
}
