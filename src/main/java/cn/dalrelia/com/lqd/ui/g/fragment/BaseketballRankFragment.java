/*
 * Shows a basketball standings list for one league id and splits league "580" into western and
 * eastern conference lists. newInstance stores the league id and an optional ranktype in the
 * arguments, and getIntentData copies them into leagueId and isWest. initData and onRefreshData
 * both ask MatchLibIntegralVM for standings. The observer on basketball_ranking_list sorts each
 * returned category into the east, west or other list, then shows one of them or the empty
 * placeholder. The tab selector is filled with two conference tabs but kept hidden, so the isWest
 * argument alone picks the conference.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.api.BasketRankingTabAdapter;
import cn.dalrelia.com.baselib.api.data.BasketBallRankBean;
import cn.dalrelia.com.baselib.api.data.HidePageLoading;
import cn.dalrelia.com.baselib.api.data.IntegralBasketballUseData;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd.databinding.FragmentBasketballRankBinding;
import cn.dalrelia.com.lqd.ui.g.adapter.BasketRankingAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibIntegralVM;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseketballRankFragment extends BaseRefreshFragment {


    private FragmentBasketballRankBinding mRankBinding;
    private MatchLibIntegralVM mPresenter;

    private BasketRankingTabAdapter mBasketRankingTabAdapter;
    private BasketRankingAdapter integralScoreAdapter;
    /**
     * Only kept when there are no arguments at all. Otherwise getIntentData overwrites it, even
     * with null.
     */
    private String leagueId = "580";
    /**
     * These three lists are replaced wholesale on each result. If several categories fall into the
     * "other" branch, the last one wins CBAListdata.
     */
    private List eastListdata = new ArrayList();
    private List westListdata = new ArrayList();
    private List CBAListdata = new ArrayList();
    /**
     * "west" selects the western list; in the observer any other value, including null, selects
     * the eastern one.
     */
    private String isWest;
    private int subIndex = 0;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Two tabs with the western tab pre-selected; they only feed the hidden tabSelector.
     */
    private List<BasketRankingTabAdapter.TabBean> createGameTypeTab() {
        ArrayList<BasketRankingTabAdapter.TabBean> list = new ArrayList<>();
        list.add(new BasketRankingTabAdapter.TabBean("西部联盟", true));
        list.add(new BasketRankingTabAdapter.TabBean("东部联盟", false));
        return list;
    }

    public static BaseketballRankFragment newInstance(String leagueId) {
        // Passes a null ranktype, so isWest stays null and league "580" shows the eastern list.
        return newInstance(leagueId, null);
    }

    public static BaseketballRankFragment newInstance(String leagueId, String ranktype) {
        Bundle bundle = new Bundle();
        bundle.putString("match_foot_rank_leagueid", leagueId);
        bundle.putString("isWest", ranktype);
        BaseketballRankFragment fragment = new BaseketballRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // With no arguments, leagueId stays "580" and isWest stays null.
        if (getArguments() == null) {
            return;
        }
        leagueId = getArguments().getString("match_foot_rank_leagueid");
        isWest = getArguments().getString("isWest");
    }

    @Override
    public View viewBindRootView() {
        mRankBinding = FragmentBasketballRankBinding.inflate(getLayoutInflater());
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
        mPresenter.getBasketBallRankListData(leagueId);
    }

    @Override
    protected void initView() {
        // The conference tabs are hidden; conference choice comes from isWest.
        mRankBinding.tabSelector.setVisibility(View.GONE);
        mRankBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        integralScoreAdapter = new BasketRankingAdapter(new ArrayList<>(),getContext());
        mRankBinding.recyclerView.setAdapter(integralScoreAdapter);
        mBasketRankingTabAdapter = new BasketRankingTabAdapter();
        mBasketRankingTabAdapter.setData(createGameTypeTab());
        mRankBinding.tabSelector.setAdapter(mBasketRankingTabAdapter);


        // Pull-to-refresh is on and load-more is off, because each request returns the whole
        // table.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
    }


    @Override
    protected void bindEvent() {

        mPresenter.basketball_ranking_list.observe(this, new Observer<LiveDataResult<BasketBallRankBean>>() {
            @Override
            public void onChanged(LiveDataResult<BasketBallRankBean> basketBallBeanLiveDataResult) {
                // Loading indicators are cleared and HidePageLoading is posted before any data
                // check, so failed or empty results also stop the spinners.
                hidePageLoading();
                mRankBinding.refreshLayout.finishRefresh();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (basketBallBeanLiveDataResult != null && basketBallBeanLiveDataResult.getData() != null) {
                    BasketBallRankBean basketBallRankBean = basketBallBeanLiveDataResult.getData();
                    if (basketBallRankBean.getList() != null && basketBallRankBean.getList().size() > 0) {
                        List<BasketBallRankBean.ListDTO> datalist = basketBallRankBean.getList();
                        // Categories are matched by exact name: "东部联盟" goes to the east list,
                        // "西部联盟" to the west list, and every other name to CBAListdata. Each is
                        // converted with replaceIntegralBean.
                        for (BasketBallRankBean.ListDTO listDTO : datalist) {
                            String categoryName = listDTO.getCategoryName();
                            if ("东部联盟".equals(categoryName)) {
                                BaseketballRankFragment.this.eastListdata = listDTO.replaceIntegralBean(listDTO,1);
                            } else if ("西部联盟".equals(categoryName)) {
                                BaseketballRankFragment.this.westListdata = listDTO.replaceIntegralBean(listDTO,1);
                            } else {
                                BaseketballRankFragment.this.CBAListdata =  listDTO.replaceIntegralBean(listDTO,1);
                            }
                        }
                        // League "580" is split into west and east conferences
                        if ("580".equals(leagueId)){
                            // Shows the conference chosen by isWest, or the placeholder when that
                            // conference's list came back empty.
                            if ("west".equals(BaseketballRankFragment.this.isWest)) {
                                if (BaseketballRankFragment.this.westListdata != null && BaseketballRankFragment.this.westListdata.size() > 0) {
                                    updateScoreListUI(BaseketballRankFragment.this.westListdata);
                                } else {
                                    showPageEmpty();
                                }

                            } else {
                                if (BaseketballRankFragment.this.eastListdata != null && BaseketballRankFragment.this.eastListdata.size() > 0) {
                                    updateScoreListUI(BaseketballRankFragment.this.eastListdata);
                                } else {
                                    showPageEmpty();
                                }
                            }
                        }else {
                            // Any league other than "580" shows the category that did not match
                            // either conference name.
                            if (BaseketballRankFragment.this.CBAListdata != null && BaseketballRankFragment.this.CBAListdata.size() > 0) {
                                updateScoreListUI(BaseketballRankFragment.this.CBAListdata);
                            } else {
                                showPageEmpty();
                            }
                        }

                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageEmpty();
                }

            }
        });

        // This runs at bind time, not on data arrival. It ignores leagueId and shows whatever the
        // lists hold now. On a fresh fragment that is the empty initial lists, so the placeholder
        // appears until the observer fires. A null isWest skips it entirely.
        if (isWest != null) {
            if ("west".equals(isWest)) {
                if (westListdata != null && westListdata.size() > 0) {
                    updateScoreListUI(westListdata);
                } else {
                    showPageEmpty();
                }
            } else {
                if (eastListdata != null && eastListdata.size() > 0) {
                    updateScoreListUI(eastListdata);
                } else {
                    showPageEmpty();
                }
            }
        }


    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRankBinding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRankBinding.placeholderView;
    }

    /**
     * The conference lists are raw Lists, so their element type is not checked when they are
     * passed here.
     */
    private void updateScoreListUI(List<IntegralBasketballUseData.IntegralBean> integralBeans) {

        integralScoreAdapter.setNewData(integralBeans);
    }

    @Override
    protected void onRefreshData() {
        // A refresh repeats the initial request for the same leagueId, and the observer above
        // handles the result.
        showPageLoading();
        mPresenter.getBasketBallRankListData(leagueId);
    }
}
