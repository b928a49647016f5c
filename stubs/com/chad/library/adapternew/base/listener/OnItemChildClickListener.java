// Stand-in for the BaseRecyclerViewAdapterHelper 3.x layout under com.chad.library.adapternew
// (not served by any registry): a click on a child view registered with addChildClickViewIds.
package com.chad.library.adapternew.base.listener;

import android.view.View;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
