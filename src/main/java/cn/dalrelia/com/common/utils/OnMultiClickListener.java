package cn.dalrelia.com.common.utils;

import android.view.View;

/**
 * A click listener that passes on a click only when the previous accepted one is at least
 * MIN_CLICK_DELAY_TIME ms ago, so a quick double tap does not run an action twice.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    /** Clicks closer than this (ms) to the last accepted one are dropped. */
    public static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
