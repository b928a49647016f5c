// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// what a header or footer view is told by its SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** The view that the layout shows above (header) or below (footer) its content. */
    View getView();

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Called when the refresh or load finishes; returns how long the finish is shown (ms). */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
