/*
 * Shows a football league standings table for one league id. newInstance stores the id in the
 * arguments, and getIntentData copies it into leagueId. initData and onRefreshData request
 * standings from MatchLibIntegralVM. The observer on football_ranking_list takes the stat rows of
 * the first returned list entry, stripes them and hands them to the adapter. A missing result, an
 * empty list or empty stat rows shows the placeholder instead.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.api.data.FootBallRankBean;
import cn.dalrelia.com.baselib.api.data.HidePageLoading;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd.databinding.FragmentFootRankBinding;
import cn.dalrelia.com.lqd.ui.g.adapter.FootballRankAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibIntegralVM;
import cn.dalrelia.com.manager.RouteManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FootRankFragment extends BaseRefreshFragment {



    private FragmentFootRankBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;
    private FootballRankAdapter integralScoreAdapter;
    /**
     * Stays "" only when the fragment has no arguments. Otherwise it is replaced by the argument,
     * which may be null.
     */
    private String leagueId = "";

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public static FootRankFragment newInstance(String leagueId) {
        Bundle bundle = new Bundle();
        bundle.putString("match_foot_rank_leagueid", leagueId);
        FootRankFragment fragment = new FootRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) {
            return;
        }
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    public View viewBindRootView() {
        mRankBinding = FragmentFootRankBinding.inflate(getLayoutInflater());
        return mRankBinding.getRoot();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);
    }

    @Override
    protected void initView() {
        RouteManager.INSTANCE.inject(this);

        mRankBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new FootballRankAdapter(new ArrayList<>());
        mRankBinding.recyclerView.setAdapter(integralScoreAdapter);
        // Load-more is off because one response carries the full table; only pull-to-refresh
        // reloads it.
        enableLoadMore(false);
        initRefreshView();
        enableRefresh(true);
    }

    @Override
    protected void bindEvent() {

        mPresenter.football_ranking_list.observe(this, new Observer<LiveDataResult<FootBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<FootBallRankBean> footBallRankBeanLiveDataResult) {
                // Loading and refresh indicators are cleared, and HidePageLoading is posted,
                // before the result is checked, so empty or failed responses also end loading.
                hidePageLoading();
                mRankBinding.refreshLayout.finishRefresh();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (footBallRankBeanLiveDataResult != null && footBallRankBeanLiveDataResult.getData() != null) {
                    FootBallRankBean footBallRankBean = footBallRankBeanLiveDataResult.getData();
                    if (footBallRankBean.getList() != null && footBallRankBean.getList().size() > 0) {
                        // Only the first list entry's stat rows are shown; any later entries in
                        // the response are ignored.
                        List<FootBallRankBean.ListDTO.StatDTO> stat = footBallRankBean.getList().get(0).getStat();
                        if (stat != null && stat.size() > 0) {
                            updateScoreListUI(stat);
                        } else {
                            showPageEmpty();
                        }

                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageEmpty();
                }

            }
        });


    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRankBinding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRankBinding.placeholderView;
    }

    private void updateScoreListUI(List<FootBallRankBean.ListDTO.StatDTO> integralBeans) {
        // Alternate row background
        for (int i = 0; i < integralBeans.size(); i++) {
            // Rows are changed in place: even indexes get an empty colour and odd ones "#fbfbfb".
            // For example, rows 0, 1, 2 become "", "#fbfbfb", "".
            integralBeans.get(i).setBgColor(i % 2 == 0 ? "" : "#fbfbfb");
        }
        integralScoreAdapter.setNewData(integralBeans);
    }

    @Override
    protected void onRefreshData() {
        // A refresh shows the loading state and repeats the same request; the observer handles the
        // result.
        showPageLoading();
        mPresenter.getFootballRankListData(leagueId);
    }
}
