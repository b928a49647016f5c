// Stand-in for com.google.android.material.widget.XViewPager, a ViewPager subclass of the app's
// own that no registry serves (it is not a Material Components class): a plain androidx ViewPager.
package com.google.android.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class XViewPager extends ViewPager {

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
