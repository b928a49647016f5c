// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Told whether all data is loaded; returns whether the footer shows that state. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
