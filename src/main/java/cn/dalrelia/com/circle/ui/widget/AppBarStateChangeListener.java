/*
 * Turns AppBarLayout offset callbacks into EXPANDED, COLLAPSED or IDLE, and calls onStateChanged
 * only when the state differs from the previous one, so a subclass gets one call per transition
 * rather than one per offset change.
 */
package cn.dalrelia.com.circle.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /**
         * 展开状态
         */
        EXPANDED,

        /**
         * 折叠状态
         */
        COLLAPSED,

        /**
         * 中间状态半展开
         */
        IDLE
    }

    /**
     * Starts at IDLE, so a first callback at a partial offset reports nothing, while one at 0 or
     * at the full range reports EXPANDED or COLLAPSED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
