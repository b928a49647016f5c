/*
 * Shows four ranking feeds from one view model in a single list, each feed kept in its own slot of
 * a list of four lists. initView builds the four empty slots and hands them to the adapter.
 * initData then sets the rank parameters, clears the rows and asks the view model to refresh, and
 * each of its four LiveData results fills one slot. Pull-to-refresh reloads the feeds and posts an
 * event-bus start signal, while other bus events end the refresh and track whether a load-more is
 * running.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.ExpertCelebrityVM2;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialRankAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialRankFragment extends BaseRefreshFragment {


    /**
     * Supplies rankData1 to rankData4 and setRankParams; it must be set by initVM before initView,
     * bindEvent or loadData use it.
     */
    private ExpertCelebrityVM2 mPresenter;
    private MaterialRankAdapter adapter;

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recycler;

    /**
     * Four inner lists, index 0 to 3, one per rankData feed; the observers index them directly, so
     * all four must exist, as built in initView, before any result arrives.
     */
    List<List<ProphecyListBean.RankingBean>> list = new ArrayList<>();
    /**
     * True between the load-more start and end bus events; while it is set, a pull-to-refresh is
     * closed at once instead of reloading.
     */
    private boolean isLoadingMore;

    private String rankType = "RESPONSE";
    private String dateRange = "WEEK";

    /**
     * Empties the four slots of the adapter's data when it holds any entries. A non-empty list
     * with fewer than four entries would throw IndexOutOfBoundsException, which the four slots
     * from initView avoid. No notify call follows, so the rows on screen change only when a result
     * arrives.
     */
    private void clearAdapterData() {
        if (adapter != null) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().get(0).clear();
                adapter.getData().get(1).clear();
                adapter.getData().get(2).clear();
                adapter.getData().get(3).clear();
            }
        }
    }

    private void loadData() {
        // Any of the four observers hides this loader on its first answer, successful or not.
        showPageLoading();
        // The parameters are set before refresh so the request uses them; only the last one comes
        // from a field, dateRange, which stays WEEK here.
        mPresenter.setRankParams("", "WIN", "RESPONSE", "STREAK", dateRange);
        clearAdapterData();
        mPresenter.refresh();
    }

    public static MaterialRankFragment newInstance() {
        return new MaterialRankFragment();
    }

    private void refreshList() {
        // Signals on the bus that a refresh started; bindEvent ends the pull-to-refresh when
        // KEY_REFRESH_EVENT_END_XX comes back.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    @Override
    protected void bindEvent() {

        mPresenter.rankData1.observe(this, new Observer<LiveDataResult<ProphecyListBean>>() {
            @Override
            public void onChanged(LiveDataResult<ProphecyListBean> result) {
                // Results that are null or failed are skipped, so that feed keeps whatever rows it
                // already had. On success, getData().getList() is taken as non-null. Any answer
                // ends the page loading.
                hidePageLoading();
                if (result == null) return;
                if (result.isSuccess()) {
                    list.get(0).clear();
                    list.get(0).addAll(result.getData().getList());
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Same handling as the first feed, writing slot 1.
        mPresenter.rankData2.observe(this, new Observer<LiveDataResult<ProphecyListBean>>() {
            @Override
            public void onChanged(LiveDataResult<ProphecyListBean> result) {
                hidePageLoading();
                if (result == null) return;
                if (result.isSuccess()) {
                    list.get(1).clear();
                    list.get(1).addAll(result.getData().getList());
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // Same handling as the first feed, writing slot 2.
        mPresenter.rankData3.observe(this, new Observer<LiveDataResult<ProphecyListBean>>() {
            @Override
            public void onChanged(LiveDataResult<ProphecyListBean> result) {
                hidePageLoading();
                if (result == null) return;
                if (result.isSuccess()) {
                    list.get(2).clear();
                    list.get(2).addAll(result.getData().getList());
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Same handling as the first feed, writing slot 3.
        mPresenter.rankData4.observe(this, new Observer<LiveDataResult<ProphecyListBean>>() {
            @Override
            public void onChanged(LiveDataResult<ProphecyListBean> result) {
                hidePageLoading();
                if (result == null) return;
                if (result.isSuccess()) {
                    list.get(3).clear();
                    list.get(3).addAll(result.getData().getList());
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // Closes the pull-to-refresh whenever this event arrives, whatever its value.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                smartRefreshLayout.finishRefresh();
            }
        });

        // The load-more end and start events clear and set isLoadingMore, which onRefreshData
        // checks.
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isLoadingMore = false;
            }
        });
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isLoadingMore = true;
            }
        });

        // Retry on the error page runs the whole reload path through initData.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        // Login and logout both rerun initData, reloading all four feeds and clearing their rows
        // first.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            initData();

        });


        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, o -> {
            initData();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xr;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initRefreshView() {
        // Auto load-more is turned on here, but initView turns it off again right after calling
        // this method, so that later call decides.
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            enableLoadMore(false);
            enableAutoLoadMore(true);

            // A pull down goes through onRefreshData, which may skip the reload while a load-more
            // is running.
            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(ExpertCelebrityVM2.class);

    }


    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.l7);
        recycler = findView(R.id.let);
        placeholderView = findViewById(R.id.kx);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutmanager);
        adapter = new MaterialRankAdapter();
        recycler.setAdapter(adapter);
        // Four fresh empty slots are made on each call; list is cleared first so a second call
        // leaves exactly four, not eight.
        List<ProphecyListBean.RankingBean> rankingBeans = new ArrayList<>();
        List<ProphecyListBean.RankingBean> rankingBeans1 = new ArrayList<>();
        List<ProphecyListBean.RankingBean> rankingBeans2 = new ArrayList<>();
        List<ProphecyListBean.RankingBean> rankingBeans3 = new ArrayList<>();
        list.clear();
        list.add(rankingBeans);
        list.add(rankingBeans1);
        list.add(rankingBeans2);
        list.add(rankingBeans3);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

        // The adapter gets the activity and the same view model the observers read.
        adapter.setParams(getActivity(), mPresenter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the kuj child navigate, and only for a position below the adapter's
                // item count; NavigateToDetailUtil receives that raw position.
                if (view.getId() == R.id.kuj) {

                    if (adapter.getItemCount() > position) {
                        NavigateToDetailUtil.navigate(getActivity(), position);

                    }
                }

            }
        });


        initRefreshView();
        enableLoadMore(false);
        enableAutoLoadMore(false);

    }

    @Override
    protected void onRefreshData() {
        // If a load-more is running, the refresh is closed at once; otherwise all feeds reload and
        // the start event is posted after initData has queued the request.
        if (isLoadingMore) {
            smartRefreshLayout.finishRefresh();
        } else {
            initData();
            refreshList();
        }
    }
}
