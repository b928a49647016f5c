/*
 * Subclasses SmartRefreshLayout's ClassicsHeader and adds no behaviour of its own. Its two
 * constructors only forward to the parent: one takes a Context for building the header in code,
 * and the other takes a Context and AttributeSet for XML inflation.
 */
package cn.dalrelia.com.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header of lists.
 */
public class CommonRefreshHeader extends ClassicsHeader {

    public CommonRefreshHeader(Context context) {
        super(context);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
