package cn.dalrelia.com.lqd3.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.PageResponse;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An e-sports screen around a paged list. Its layout holds the refresh layout
 * (R.id.bases_refresh_layout) with the list (R.id.bases_recycler_view) and the placeholder
 * (R.id.l4) over them. initView puts {@link #getAdapter()} on the list with
 * {@link #getLayoutManager()}; a pull calls {@link #refreshData}, the end of the list
 * {@link #loadMoreData}, a tap on the error page {@link #onPageErrorRetry}. A page that arrives
 * goes to {@link #processPageSuccess}, a failed one to {@link #processPageFailed}.
 */
public abstract class BaseRecyclerViewActivity extends BaseESportsActivity {

    protected RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    /** The last page shown. */
    private int page = 1;

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.bases_refresh_layout);
        recyclerView = findView(R.id.bases_recycler_view);
        placeholder = findView(R.id.l4);
        recyclerView.setLayoutManager(getLayoutManager());
        BaseQuickAdapter adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick((BaseQuickAdapter) a, view, position));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick((BaseQuickAdapter) a, view, position));
        setPageErrorRetryListener(v -> onPageErrorRetry());
        if (getCommonTitleBar() != null && getCenterTitle() != null) {
            getCommonTitleBar().setCenterTitle(getCenterTitle());
        }
        initRefreshView();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    /** The first page's number. */
    public int getRefreshPage() {
        return 1;
    }

    /** The number of the page after the last one shown. */
    public int getLoadMorePage() {
        return page + 1;
    }

    /**
     * Shows a page: the first replaces the rows, a later one adds to them; the last page ends
     * loading more; no rows at all shows the empty page.
     */
    public <T> void processPageSuccess(PageResponse<T> data, BaseQuickAdapter<T, ?> adapter) {
        hidePageLoading();
        stopRefresh();
        stopLoadMore();
        if (data == null || data.pageNum <= 1) {
            page = 1;
            adapter.setList(data == null ? null : data.list);
        } else {
            page = data.pageNum;
            if (data.list != null) {
                adapter.addData(data.list);
            }
        }
        if (data == null || !data.hasMore()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
            showPageEmpty();
        }
    }

    /** A failed page: the error page while no rows are shown, else a toast. */
    public <T> void processPageFailed(String msg, BaseQuickAdapter<T, ?> adapter) {
        hidePageLoading();
        stopRefresh();
        stopLoadMore();
        if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
            showPageError(msg);
        } else {
            showToastMsgShort(msg);
        }
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /** The title for the screen's title bar; null for none. */
    protected abstract String getCenterTitle();

    protected abstract void refreshData();

    protected abstract void loadMoreData();

    protected abstract void onPageErrorRetry();

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
