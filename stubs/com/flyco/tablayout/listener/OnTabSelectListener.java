// Stand-in for FlycoTabLayout (the app's fork of com.flyco.tablayout, not served by any registry):
// told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** A tab other than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
