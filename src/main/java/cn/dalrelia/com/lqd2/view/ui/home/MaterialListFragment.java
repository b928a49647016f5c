/*
 * Shows a paged list of material items inside a MaterialSecondFragment, loading only when that
 * parent's selector filter is available. A sticky bus event with value 0, the error-retry button
 * and onEventRefresh all lead to refreshNewData, which copies the parent's SelectorFilter into the
 * view model and refreshes it. If no filter exists yet, it retries once a second later.
 * handleRefresh then posts an end event, closes every loading indicator and refills the adapter's
 * list in place. Load-more is wrapped in start and end bus events around the base handling, and
 * initVM must have created the view model before any refresh can run.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.SelectorFilter;
import cn.dalrelia.com.lqd2.model.vm.MaterialListVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialAdapter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialListFragment extends BaseMaterialListFragment {

    private MaterialListVM mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;

    /**
     * Passes the params through the fragment arguments under the key "params", so they survive the
     * fragment being recreated.
     */
    public static MaterialListFragment newInstance(MaterialParams materialParams) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", materialParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the extra value of a result to the adapter type: "2" gives 1, anything else 0.
     */
    private int getType(Object obj) {
        if (obj!=null&&obj instanceof String&&((String)obj).equals("2")){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * One-shot flag for the delayed retry in refreshNewData; nothing resets it, so a missing
     * filter is retried at most once per fragment instance.
     */
    private boolean isReload;

    /**
     * Returns silently when the parent is not a MaterialSecondFragment, when params is null, or
     * when initVM has not yet created the view model.
     */
    private void refreshNewData() {
        if (getParentFragment()==null||!(getParentFragment() instanceof MaterialSecondFragment)||params==null||mPresenter==null)
            return;
        MaterialSecondFragment fragment= (MaterialSecondFragment) getParentFragment();
        SelectorFilter selectFilter = fragment.getSelectFilter();
        // The dialog loading shown here is hidden again in handleRefresh once the result arrives.
        if (selectFilter!=null){
            mPresenter.setFilter(selectFilter);
            mPresenter.refresh();
            showDialogLoading();
        }else if (!isReload){
            isReload = true;
            if (recyclerView!=null){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshNewData();
                    }
                },1000);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xu;
    }

    /**
     * Left empty: data loads only through refreshNewData, from the start event, the retry button
     * or onEventRefresh.
     */
    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(v -> refreshNewData());
        // Sticky: the parent posts its first start (initData) before this page exists.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX",Integer.class).observeSticky(this, new Observer<Integer>() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onChanged(Integer integer) {
                // Only the value 0 starts a load; any other value is ignored.
                if (integer==0){
                    refreshNewData();
                }
            }
        });
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                try {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The end event and the closing of refresh, load-more and loading views come before the null
     * checks, so listeners and spinners finish even when the result or adapter is missing.
     */
    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> t) {
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX",Integer.class).post(1);
        hidePageLoading();
        hideDialogLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().resetNoMoreData();
        if (t == null || adapter == null) {
            return;
        }
        if (t.isSuccess()) {
            adapter.setType(getType(t.getExtra()));
            // The adapter's own list is cleared and refilled from the result, so the adapter shows
            // the new page without being handed a new list.
            List<MaterialData> data = adapter.getData();
            if (data != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }else{
                data = new ArrayList();
            }
            data.addAll(t.getData());
            if (!data.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showPageEmpty(getEmptyMsg());
            }
            // Load-more is enabled only when the first page has items, because initView starts
            // with it off.
            getSmartRefreshLayout().setEnableLoadMore(!data.isEmpty());
        } else {
            adapter.setNewData(new ArrayList());
            getSmartRefreshLayout().setEnableLoadMore(false);
            // A code of Integer.MIN_VALUE shows the normal empty message, and any other failure
            // shows the R.string.jj text.
            if (t.getCode() == Integer.MIN_VALUE)
                showPageEmpty(getEmptyMsg());
            else
                showPageEmpty(getString(R.string.jj));
        }
    }

    @Override
    protected void handleLoadMore(LiveDataResult<List<MaterialData>> t) {
        // Pairs with the start event posted in onLoadMoreData.
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX",Integer.class).post(1);
        super.handleLoadMore(t);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.l7);
        placeholder = (PlaceholderView) findView(R.id.l4);
        recyclerView = (RecyclerView) findView(R.id.jh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Pull-to-refresh stays off, and load-more stays off until handleRefresh receives a
        // non-empty page.
        enableRefresh(false);
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialListVM.class);
    }

    @Override
    protected void onEventRefresh(String key, int type) {
        refreshNewData();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void onLoadMoreData() {
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX",Integer.class).post(1);
        super.onLoadMoreData();
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }
}
