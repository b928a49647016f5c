/*
 * Shows a list of TheHornItem rows from HornVM in a RecyclerView inside a SmartRefreshLayout, with
 * a placeholder for loading, empty and error pages. initData and pull-to-refresh both call
 * mPresenter.refresh, whose result arrives on refreshData and replaces the list. Scrolling to the
 * end calls loadMore, whose result arrives on loadMoreData and is appended. Load more starts
 * disabled and is switched on only by a successful refresh that yields items. bindEvent
 * dereferences placeholder, hornTitleBar and mPresenter, so initView and initVM must run before
 * it.
 */
package cn.dalrelia.com.main.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.live.data.itemdata.TheHornItem;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.adapter.TheHornAdapter;
import cn.dalrelia.com.main.vm.HornVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/MusicPageActivity")
public class MusicPageActivity extends BaseRefreshActivity {

    private CommonTitleBar hornTitleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvHorn;
    private TheHornAdapter hornAdapter;
    private HornVM mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.zk;
    }

    @Override
    protected void bindEvent() {
        // The error page's retry reruns initData, which shows the loading page and calls refresh
        // again.
        placeholder.setPageErrorRetryListener(v -> initData());
        hornTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the page; other actions are ignored.
                if (action == 2){
                    finish();
                }
            }
        });
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<TheHornItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<TheHornItem>> listLiveDataResult) {
                // Every refresh result, null included, first clears the loading page and stops
                // both indicators; resetNoMoreData also clears an end-of-list state left by an
                // earlier load more, so paging can resume after a refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                if (listLiveDataResult == null){
                    return;
                }
                if (listLiveDataResult.isSuccess()){
                    // The old rows are cleared and the new items copied into the same list the
                    // adapter holds, so a refresh returning 3 items leaves exactly those 3, not
                    // the old rows plus 3.
                    List<TheHornItem> temp = hornAdapter.getData();
                    if (temp != null){
                        hornAdapter.getData().clear();
                        hornAdapter.notifyDataSetChanged();
                    }else {
                        temp = new ArrayList<>();
                    }
                    temp.addAll(listLiveDataResult.getData());

                    // With 0 items the empty page is shown and load more stays off; otherwise the
                    // rows are redrawn and load more is enabled.
                    if (!temp.isEmpty()){
                        hornAdapter.notifyDataSetChanged();
                    }else {
                        showPageEmpty("暂无数据");
                    }
                    getSmartRefreshLayout().setEnableLoadMore(!temp.isEmpty());
                }else {
                    // On failure the list is emptied and load more disabled, so stale rows never
                    // sit behind the empty or error page.
                    hornAdapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A failure whose code is Integer.MIN_VALUE is shown as the empty page, not the
                    // network error page.
                    if (listLiveDataResult.getCode() == Integer.MIN_VALUE){
                        showPageEmpty("暂无数据");
                    }else {
                        showPageError("网络出小差，连接失败～");
                    }
                }
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<TheHornItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<TheHornItem>> listLiveDataResult) {
                // Unlike refresh, this does not reset the no-more-data state, so once the end is
                // reached it stays until the next refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null){
                    return;
                }
                // A successful page is appended to the current rows; if the adapter has no list
                // yet, the page becomes the list.
                if (listLiveDataResult.isSuccess()){
                    if (hornAdapter.getData() == null){
                        hornAdapter.setNewData(listLiveDataResult.getData());
                    }else {
                        hornAdapter.getData().addAll(listLiveDataResult.getData());
                        hornAdapter.notifyDataSetChanged();
                    }
                }else if (listLiveDataResult.getCode() == Integer.MAX_VALUE){
                    // Reached only for a failure with code Integer.MAX_VALUE, which marks the end
                    // of the list and shows the footer text set in initView; any other failure
                    // only stops the indicators and keeps the rows.
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {
        hornTitleBar = findViewById(R.id.kzs);
        refreshLayout = findViewById(R.id.kza);
        placeholder = findViewById(R.id.l4);
        rvHorn = findViewById(R.id.kzx);
        rvHorn.setLayoutManager(new LinearLayoutManager(getContext()));
        hornAdapter = new TheHornAdapter(new ArrayList<TheHornItem>());
        rvHorn.setAdapter(hornAdapter);
        initRefreshView();
        enableRefresh(true);
        // Load more stays off until a refresh returns a non-empty list.
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return hornTitleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(HornVM.class);
    }
}
