/*
 * Vertical linear layout manager whose smooth scrolls run fast and end with the target row at the
 * top of the list, while plain jumps are ignored. smoothScrollToPosition creates a fresh
 * TopSnappedSmoothScroller for each request, and that scroller asks the outer manager for the
 * scroll direction.
 */
package cn.dalrelia.com.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state,
            int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(
                view.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * RecyclerView.scrollToPosition delegates here, so such calls do nothing with this manager;
     * only smoothScrollToPosition moves the list.
     */
    @Override
    public void scrollToPosition(int position) {
        //不执行直接跳转，只使用平滑滚动
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, which is 2 ms per inch of travel; e.g. on a 480 dpi screen
            // 2/480 gives about 0.0042 ms per pixel.
            return 2f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target's top with the list's top, instead of stopping as
            // soon as the target is visible.
            return SNAP_TO_START;
        }
    }
}
