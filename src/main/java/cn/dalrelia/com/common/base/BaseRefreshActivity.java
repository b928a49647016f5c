package cn.dalrelia.com.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import cn.dalrelia.com.common.smartrefresh.CustomClassicsFooter;

/**
 * A screen with pull-to-refresh and load-more through its {@link #getSmartRefreshLayout
 * SmartRefreshLayout}: a pull calls {@link #onRefreshData}, reaching the end
 * {@link #onLoadMoreData}.
 * <p>
 * {@link #initRefreshView} runs once right after the content view is set (it then finds the
 * refresh layout only when it comes from {@link #viewBindRootView}); screens that look the layout
 * up in initView call initRefreshView there.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    private CustomClassicsFooter footer;
    private String noMoreDataMsg;

    @Override
    void onContentViewSet() {
        super.onContentViewSet();
        initRefreshView();
    }

    /** The refresh layout of this screen; null when it has none. */
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(this);
    }

    /** A new {@link CustomClassicsFooter} (showing the text of {@link #setFooterNoMoreDataMsg}). */
    protected RefreshFooter getRefreshFooter() {
        footer = new CustomClassicsFooter(this);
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

    /** Ends the running pull-to-refresh. */
    public void stopRefresh() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /** Ends the running load-more. */
    public void stopLoadMore() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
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
