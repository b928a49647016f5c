package cn.dalrelia.com.lqd.ui.i.vm;

/**
 * Why a score list loads: first load with the page loading view, silent reload, pull-to-refresh,
 * periodic refresh, tab switch, or filter change.
 */
public enum RefreshType {
    LOADING,
    NO_LOADING,
    PULL_LOADING,
    TIMER_LOADING,
    TAB_LOADING,
    FILTER_LOADING
}
