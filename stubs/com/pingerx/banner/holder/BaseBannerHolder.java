// Stand-in for the pingerx banner library (com.pingerx.banner, not served by any registry): the view
// of one banner page.
package com.pingerx.banner.holder;

import android.view.View;

public interface BaseBannerHolder<T> {

    /** The layout of a page. */
    int getHolderResId();

    /** Shows data on the page's view. */
    void onBindData(View itemView, T data);

    /** A tap on the page at position. */
    void onPageClick(View itemView, int position, T data);
}
