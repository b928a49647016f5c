package cn.dalrelia.com.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataObserver;

/**
 * A refreshable, paged list in the layout R.layout.bases_rcv_fragment (its placeholder has the id
 * R.id.l4). initView puts {@link #getAdapter()} on a vertical list; initData shows the loading page
 * and calls {@link #refreshData}; a pull calls refreshData, reaching the end {@link #loadMoreData},
 * and a tap on the error page loads again. The fragment calls {@link #onDataLoadComplete} when a
 * result arrives.
 */
public abstract class BaseRcvFragment extends BaseRefreshFragment {

    /** The list's adapter, from {@link #getAdapter()}. */
    protected BaseQuickAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;

    @Override
    protected int getLayoutId() {
        return R.layout.bases_rcv_fragment;
    }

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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
    }

    @Override
    protected void bindEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(v -> initData());
        }
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    @Override
    protected void onLoadMoreData() {
        loadMoreData();
    }

    /** Hides the loading page and ends the running refresh or load-more. */
    /**
     * The callback for one page of a paged list: page 1 replaces the adapter's rows and a later page
     * adds to them; a page shorter than pageSize ends loading more; no rows at all shows emptyMsg. A
     * failed first page shows the error page, a failed later page a toast. onPageLoaded runs for
     * each page that arrives.
     */
    protected <T> LifecycleCallback<List<T>> pageCallback(int page, int pageSize, BaseQuickAdapter<T, ?> adapter,
                                                          String emptyMsg, Runnable onPageLoaded) {
        return new LifecycleCallback<List<T>>(this) {
            @Override
            public void onSuccess(List<T> data) {
                onDataLoadComplete();
                onPageLoaded.run();
                if (page == 1) {
                    getSmartRefreshLayout().resetNoMoreData();
                    adapter.setNewData(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
                if (data == null || data.size() < pageSize) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
                if (adapter.getData().isEmpty()) {
                    showPageEmpty(emptyMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                if (page == 1) {
                    showPageError(msg);
                } else {
                    showToastMsgShort(msg);
                }
            }
        };
    }

    /**
     * The observer of a list that comes whole (no pages): it replaces the rows and ends loading
     * more; no rows shows the empty page, a failure the error page.
     */
    @SuppressWarnings("unchecked")
    protected <T> LiveDataObserver<List<T>> listObserver() {
        return new LiveDataObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                onDataLoadComplete();
                adapter.setNewData(data);
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                if (adapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                showPageError(msg);
            }
        };
    }

    public void onDataLoadComplete() {
        hidePageLoading();
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** The list's adapter; called once, in initView (after getIntentData). */
    protected abstract BaseQuickAdapter getAdapter();

    /** Loads the first page. */
    protected abstract void refreshData();

    /** Loads the next page; a list of one page loads nothing more. */
    protected void loadMoreData() {
    }

    /** A tap on a row; nothing by default. */
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** A tap on a view inside a row; nothing by default. */
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
