package cn.dalrelia.com.main.ui.adapter.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Clicks on the items of one section of the live recommend page's head.
 */
public abstract class OnAnchorItemClickListener<T> {

    /** A tap on the item. */
    public abstract void onItemClick(T item, int position);

    /** A tap on a child view of the item that the section listens to (such as the booking button). */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
