// Stand-in for FlycoTabLayout's SlidingTabLayout (the app's fork of com.flyco.tablayout, not served
// by any registry): a horizontally scrolling row of TextView tabs with an indicator under the
// current one. Bound to a ViewPager it follows the pager and tapping a tab turns the pager; with
// setTitles alone it is a plain tab bar whose taps go to the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private List<String> mTitles;
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private int mTabCount;

    private float mTabWidth;
    private final float mTabPadding;
    private float mTextSize = 14;
    private int mTextSelectColor = Color.parseColor("#333333");
    private int mTextUnselectColor = Color.parseColor("#999999");
    private int mTextBold = TEXT_BOLD_NONE;
    private int mIndicatorColor = Color.parseColor("#333333");
    private Drawable mIndicatorDrawable;
    private final float mIndicatorHeight;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mSnapOnTabClick;

    /** Per tab: right icon drawable res, then its left and top margin in dp. */
    private final SparseArray<int[]> mRightIcons = new SparseArray<>();

    private OnTabSelectListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mScrolling;
    private final Runnable mScrollEnd = () -> {
        mScrolling = false;
        if (mScrollListener != null) {
            mScrollListener.onScrollEnd(this, getScrollX());
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes (attrs goes only to the superclass), so colours, text
     * size, tab padding and indicator height start at the fixed defaults of the fields, unlike
     * FlycoTabLayout, which takes them from attributes set in the layout.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabPadding = dp2px(20);
        mIndicatorHeight = dp2px(2);
    }

    // ---- binding ----

    /** Tabs titled by the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // Unlike FlycoTabLayout, which throws IllegalStateException when the pager or its adapter
        // is null, this stub accepts a pager with no adapter and then builds no tabs unless titles
        // were set.
        mViewPager = vp;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        setViewPager(vp, Arrays.asList(titles));
    }

    /** Tabs titled by titles, one per page. */
    public void setViewPager(ViewPager vp, List<String> titles) {
        // Only the count is checked here, and only when an adapter is set, while FlycoTabLayout
        // also throws when the titles are null or empty.
        if (vp.getAdapter() != null && titles.size() != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        mTitles = new ArrayList<>(titles);
        setViewPager(vp);
    }

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    /** Rebuilds the tabs with these titles (with or without a pager). */
    public void setTitles(List<String> titles) {
        mTitles = new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles (or the pager adapter's page titles). */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        mTabCount = mTitles != null ? mTitles.size() : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = mTitles != null ? mTitles.get(i) : adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        if (mViewPager != null) {
            mCurrentTab = mViewPager.getCurrentItem();
        }
        if (mCurrentTab >= mTabCount) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    /**
     * Each tab here is a bare TextView, so getTitleView casts the child itself, whereas in
     * FlycoTabLayout a tab is an inflated layout whose title TextView is looked up inside it.
     */
    private void addTab(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setOnClickListener(this::onTabClick);
        mTabsContainer.addView(tab, position);
    }

    private void onTabClick(View v) {
        int position = mTabsContainer.indexOfChild(v);
        if (position == -1) {
            return;
        }
        int current = mViewPager != null ? mViewPager.getCurrentItem() : mCurrentTab;
        if (current != position) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position, !mSnapOnTabClick);
            } else {
                selectTab(position);
            }
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void selectTab(int position) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        updateTabSelection(position);
        scrollToCurrentTab();
        invalidate();
    }

    // ---- current tab ----

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        if (mViewPager != null) {
            mCurrentTab = currentTab;
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        } else {
            selectTab(currentTab);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabCount;
    }

    public TextView getTitleView(int tab) {
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    // ---- ViewPager.OnPageChangeListener ----

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Scrolls so that the current tab is in the middle. */
    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (mTabCount <= 0 || tab == null) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset;
        if (mCurrentTab > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            newScrollX += tab.getWidth() / 2;
        }
        scrollTo(newScrollX, 0);
    }

    // ---- styles ----

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            TextView tab = getTitleView(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            tab.setLayoutParams(mTabWidth > 0
                    ? new LinearLayout.LayoutParams((int) mTabWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            applyRightIcon(i);
        }
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            TextView tab = getTitleView(i);
            boolean isSelect = i == position;
            tab.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            boolean bold = mTextBold == TEXT_BOLD_BOTH || (mTextBold == TEXT_BOLD_WHEN_SELECT && isSelect);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabSelection(mCurrentTab);
    }

    public void setTextUnSelectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabSelection(mCurrentTab);
    }

    /** TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH. */
    public void setTextBold(int textBold) {
        mTextBold = textBold;
        updateTabSelection(mCurrentTab);
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /** The indicator is drawn with this drawable instead of a plain colour. */
    public void setGradientIndicatorDrawable(int drawableRes) {
        mIndicatorDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /** Width of every tab in pixels (0: each tab as wide as its title). */
    public void setTabWidth(float tabWidth) {
        mTabWidth = tabWidth;
        updateTabStyles();
    }

    /** Gravity of the row of tabs inside the layout, e.g. Gravity.CENTER. */
    public void setTabLayoutGravity(int gravity) {
        mTabsContainer.setGravity(gravity);
    }

    /** When set, tapping a tab turns the pager without the page animation. */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        mSnapOnTabClick = snapOnTabClick;
    }

    /** Shows (or hides) an icon right of the title of this tab. */
    public void setVisibleRightIcon(int position, boolean visible, int drawableRes) {
        int[] icon = mRightIcons.get(position);
        if (visible) {
            mRightIcons.put(position, new int[]{drawableRes, icon == null ? 0 : icon[1], icon == null ? 0 : icon[2]});
        } else {
            mRightIcons.remove(position);
        }
        applyRightIcon(position);
    }

    /** Moves the right icon of this tab by these dp from the title (left) and up/down (top). */
    public void setRightIconMargin(int position, int leftMarginDp, int topMarginDp) {
        int[] icon = mRightIcons.get(position);
        if (icon != null) {
            icon[1] = leftMarginDp;
            icon[2] = topMarginDp;
            applyRightIcon(position);
        }
    }

    private void applyRightIcon(int position) {
        TextView tab = getTitleView(position);
        if (tab == null) {
            return;
        }
        int[] icon = mRightIcons.get(position);
        if (icon == null) {
            tab.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), icon[0]);
        int top = (int) dp2px(icon[2]);
        drawable.setBounds(0, top, drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        tab.setCompoundDrawablePadding((int) dp2px(icon[1]));
        tab.setCompoundDrawables(null, null, drawable, null);
    }

    // ---- indicator ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (isInEditMode() || mTabCount <= 0 || current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (mCurrentPositionOffset > 0 && next != null) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        int offsetX = mTabsContainer.getLeft();
        int bottom = getHeight() - getPaddingBottom();
        int top = (int) (bottom - mIndicatorHeight);
        if (mIndicatorDrawable != null) {
            mIndicatorDrawable.setBounds(offsetX + (int) left, top, offsetX + (int) right, bottom);
            mIndicatorDrawable.draw(canvas);
        } else {
            mIndicatorPaint.setColor(mIndicatorColor);
            canvas.drawRect(offsetX + left, top, offsetX + right, bottom, mIndicatorPaint);
        }
    }

    // ---- listeners ----

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener == null) {
            return;
        }
        if (!mScrolling) {
            mScrolling = true;
            mScrollListener.onScrollStart(this, l);
        }
        mScrollListener.onScrolling(this, l);
        removeCallbacks(mScrollEnd);
        postDelayed(mScrollEnd, 100);
    }

    private float dp2px(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    /** Told when the row of tabs scrolls sideways; position is the scroll x in pixels. */
    public interface OnScrollListener {
        void onScrollStart(View view, int position);

        void onScrolling(View view, int position);

        void onScrollEnd(View view, int position);
    }
}
