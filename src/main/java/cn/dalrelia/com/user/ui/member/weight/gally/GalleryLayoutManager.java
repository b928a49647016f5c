package cn.dalrelia.com.user.ui.member.weight.gally;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of equally sized items, side by side (HORIZONTAL) or one above the other (VERTICAL),
 * the selected item in the middle. A scroll ends with the item nearest the middle snapped into it;
 * the listener hears of each item that comes to rest there (also the first one, once laid out),
 * and the transformer is told for every item laid out how far it is from the middle in items (0
 * in the middle, -1 one item before, 1 one item after).
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /** Size of an item along the gallery, measured from the first one laid out. */
    private int itemSize;
    /** How far the gallery is scrolled: item i is in the middle at offset i * itemSize. */
    private long offset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && view.getLayoutManager() == GalleryLayoutManager.this) {
                selectMiddle();
            }
        }
    };

    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Becomes the layout manager of the list, with {@code selectedPosition} in the middle. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        // A gallery attached before to the same list leaves its snap helper there.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        if (itemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            detachAndScrapView(first, recycler);
            if (itemSize == 0) {
                return;
            }
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = (long) Math.min(pendingPosition, count - 1) * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = Math.max(0, Math.min(offset, (long) (count - 1) * itemSize));
        fill(recycler, count);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The listener may change the lists, which they refuse while a layout runs.
        if (recyclerView != null && getChildCount() > 0 && middlePosition() != selectedPosition) {
            recyclerView.post(this::selectMiddle);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = (long) targetPosition * itemSize < offset ? -1 : 1;
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0 || itemSize == 0) {
            return 0;
        }
        long target = Math.max(0, Math.min(offset + delta, (long) (state.getItemCount() - 1) * itemSize));
        int consumed = (int) (target - offset);
        offset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state.getItemCount());
        return consumed;
    }

    /** Lays out the items that reach into the list, each at its distance from the middle. */
    private void fill(RecyclerView.Recycler recycler, int count) {
        boolean horizontal = orientation == HORIZONTAL;
        int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int cross = horizontal ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int middle = (horizontal ? getPaddingLeft() : getPaddingTop()) + space / 2;
        long reach = space / 2 + itemSize;
        int first = (int) Math.max(0, (offset - reach) / itemSize);
        int last = (int) Math.min(count - 1, (offset + reach) / itemSize);
        for (int i = first; i <= last; i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            int width = getDecoratedMeasuredWidth(item);
            int height = getDecoratedMeasuredHeight(item);
            long distance = (long) i * itemSize - offset;
            if (horizontal) {
                int left = (int) (middle + distance) - width / 2;
                int top = getPaddingTop() + (cross - height) / 2;
                layoutDecorated(item, left, top, left + width, top + height);
            } else {
                int top = (int) (middle + distance) - height / 2;
                int left = getPaddingLeft() + (cross - width) / 2;
                layoutDecorated(item, left, top, left + width, top + height);
            }
            if (itemTransformer != null) {
                itemTransformer.transformItem(this, item, (float) distance / itemSize);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int middlePosition() {
        return itemSize == 0 ? RecyclerView.NO_POSITION : (int) ((offset + itemSize / 2) / itemSize);
    }

    private void selectMiddle() {
        int position = middlePosition();
        if (position == RecyclerView.NO_POSITION || position == selectedPosition || getChildCount() == 0) {
            return;
        }
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(position), position);
        }
    }

    /** Changes an item by its distance from the middle (in items). */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
