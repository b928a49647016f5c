/*
 * LinearLayoutManager with a PagerSnapHelper that reports page changes to an OnViewPagerListener.
 * onAttachedToWindow wires the snap helper and a child attach listener, which onDetachedFromWindow
 * removes. The scroll overrides record the last delta so detach events know the direction, and an
 * idle scroll state reports the snapped page.
 */
package cn.dalrelia.com.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.micro_video.cache.PreloadManager;

/**
 * A full-page list: each item fills the list and a fling moves exactly one page. The listener
 * learns when the first page is laid out (b), when a page settles (c) and when a page leaves the
 * screen (a).
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private PreloadManager preloadManager;
    private RecyclerView recyclerView;
    /** dy of the last scroll: > 0 moves forward */
    private int lastDelta;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Fires only while the attached view is the sole child, as for the first page
                    // of an empty list being laid out.
                    if (listener != null && getChildCount() == 1) {
                        listener.b(view);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (listener != null) {
                        // The direction comes from the latest scroll delta; 0, before any scroll,
                        // counts as forward.
                        listener.a(lastDelta >= 0, getPosition(view), view);
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    public void setPreloadManager(PreloadManager preloadManager) {
        this.preloadManager = preloadManager;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Gives one-page flings and snapping, and makes findSnapView usable in
        // onScrollStateChanged.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removed here so that a later re-attach, which adds it again, does not report each event
        // twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        // The view closest to the snap position once scrolling stops; null when there are no
        // children.
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // isLast is true for position itemCount-1, e.g. position 9 of 10 items.
        listener.c(position, position == getItemCount() - 1, snapView);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super so that a child detached during this scroll sees its direction.
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
