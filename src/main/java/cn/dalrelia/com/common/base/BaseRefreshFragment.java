package cn.dalrelia.com.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cn.dalrelia.com.common.smartrefresh.CustomClassicsFooter;

/**
 * A fragment with pull-to-refresh and load-more through its {@link #getSmartRefreshLayout
 * SmartRefreshLayout}. The fragment calls {@link #initRefreshView} (usually in initView, once the
 * layout is found); a pull then calls {@link #onRefreshData}, reaching the end
 * {@link #onLoadMoreData}.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    private CustomClassicsFooter footer;
    private String noMoreDataMsg;

    /** The refresh layout of this fragment; null when it has none. */
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(getContext());
    }

    /** A new {@link CustomClassicsFooter} (showing the text of {@link #setFooterNoMoreDataMsg}). */
    protected RefreshFooter getRefreshFooter() {
        footer = new CustomClassicsFooter(getContext());
        if (noMoreDataMsg != null) {
            footer.setNoMoreDataText(noMoreDataMsg);
        }
        return footer;
    }

    /**
     * Gives the refresh layout the header and footer and sends pulls to {@link #onRefreshData} and
     * load-more to {@link #onLoadMoreData}.
     */
    protected void initRefreshView() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(getRefreshHeader());
            refreshLayout.setRefreshFooter(getRefreshFooter());
            refreshLayout.setOnRefreshListener(layout -> onRefreshData());
            refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreData());
        }
    }

    /** Called on pull-to-refresh. */
    protected void onRefreshData() {
    }

    /** Called when more rows are wanted. */
    protected void onLoadMoreData() {
    }

    /**
     * Loads the data again (runs initData) when the view exists and its first load has run; a page
     * not loaded yet loads with its current state when it is shown.
     */
    public void initDataExt() {
        if (getView() != null && isLazyLoadFinish()) {
            initData();
        }
    }

    public void enableRefresh(boolean enable) {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    public void enableLoadMore(boolean enable) {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enable);
        }
    }

    /** Whether reaching the end of the list starts loading more by itself. */
    public void enableAutoLoadMore(boolean enable) {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(enable);
        }
    }

    /** The footer text once all rows are loaded. */
    public void setFooterNoMoreDataMsg(String msg) {
        noMoreDataMsg = msg;
        if (footer != null) {
            footer.setNoMoreDataText(msg);
        }
    }
}
