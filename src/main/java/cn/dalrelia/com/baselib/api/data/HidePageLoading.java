package cn.dalrelia.com.baselib.api.data;

/**
 * Posted on "KEY_HIDE_LAST_PAGE_LOADING" when a standings page has its answer, so the page that
 * opened it can stop its own loading indicator.
 */
public class HidePageLoading {
}
