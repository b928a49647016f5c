/*
 * Builds a sports material home screen: a collapsing header with an auto-rotating match carousel
 * and entry buttons, a football/basketball tab bar, and a single list page, all under
 * pull-to-refresh. The view model supplies banner, pushed-match and filter data through observed
 * LiveData. Refresh and load-more progress is exchanged with the list through LiveEventBus keys
 * instead of direct calls. bindEvent uses the views and filter widgets created in initView, so
 * initView must have run first. getSelectFilter merges the filter widget's choice with the active
 * tab's sub-filters.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DebugUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragmentAdapter;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.BannerClickManager;
import cn.dalrelia.com.common.utils.ScreenUtils;
import cn.dalrelia.com.common.widget.AppBarStateChangeListener;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd1.ui.home.listener.OnMultiClickListener;
import cn.dalrelia.com.lqd2.model.entity.MatchItemWholeBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialFilterGroup;
import cn.dalrelia.com.lqd2.model.entity.MaterialMatchSelectParams;
import cn.dalrelia.com.lqd2.model.entity.SelectorFilter;
import cn.dalrelia.com.lqd2.model.vm.MaterialHomeVM;
import cn.dalrelia.com.lqd2.view.ui.activity.MineRecentEditActivity;
import cn.dalrelia.com.lqd2.view.ui.adapter.AZPagerNewAdapter2;
import cn.dalrelia.com.lqd2.view.widget.CommonFilterView;
import cn.dalrelia.com.lqd2.view.widget.MaterialAllView;
import cn.dalrelia.com.lqd2.view.widget.MaterialBasketballView;
import cn.dalrelia.com.lqd2.view.widget.MaterialHomeTab;
import cn.dalrelia.com.lqd2.view.widget.ScrollOffsetTransformer;
import cn.dalrelia.com.widget.AppBarLayoutBehavior;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialSecondFragment extends BaseRefreshFragment {

    private BaseFragmentAdapter fragmentAdapter;
    private ViewPager viewPager;
    private MaterialHomeTab tabLayout;
    //头部
    private ImageView ivHotSubscription;//热门订阅
    private ImageView ivDailyPlan;//每日方案
    private ViewGroup layoutMore;//更多

    /**
     * Carousel that the runnable below advances every 5 seconds until onDestroyView removes the
     * callback.
     */
    private ViewPager viewPagerMatch;//滑动查看
    private AZPagerNewAdapter2 viewPageAdapter;
    private MaterialAllView footballView;
    private MaterialAllView basketBallView;
    /**
     * Set and cleared by the load-more start and end events; onRefreshData reads it to skip a
     * reload while a load-more is running.
     */
    private boolean isLoadingMore;
    private int statusHeight;
    private SmartRefreshLayout smartRefreshLayout;
    private AppBarLayout appBarLayout;
    private MaterialHomeVM mPresenter;
    /**
     * First banner from the latest successful non-empty banner result; stays null until one
     * arrives and is passed as-is to BannerClickManager.
     */
    private CommonBannerInfo item = null;

    /**
     * Pages for viewPager; titles holds the tab labels in tab order, because onTabSelected looks
     * them up by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Created in code in initView, not found in the layout; the tab handler switches it between
     * football and basketball mode.
     */
    private CommonFilterView filterView;
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * Returns a fresh list holding one MaterialListFragment, built with index 0 and this
     * fragment's hashCode as its parent code.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setParentHashCode(hashCode());
        params.setIndex(0);


        Fragment fragment = MaterialListFragment.newInstance(params);
        fragments.add(fragment);
        return fragments;
    }

    public static MaterialSecondFragment newInstance() {
        MaterialSecondFragment fragment = new MaterialSecondFragment();
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Moves the carousel one page forward and wraps to the start. For example, with 3 pages and
     * the current page 2, the next position is 3, which is at least 3, so it becomes 0. With no
     * adapter or one page it does nothing. It reposts itself after every run, even after a caught
     * exception.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int position = viewPagerMatch.getCurrentItem();
                if (viewPagerMatch.getAdapter() != null && viewPagerMatch.getAdapter().getCount() > 1) {
                    int count = viewPagerMatch.getAdapter().getCount();
                    position = position + 1;
                    if (position>=count){
                        //从头开始轮播
                        position = 0;
                    }
                    viewPagerMatch.setCurrentItem(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewPagerMatch.postDelayed(this, 5000);
        }
    };

    /**
     * Posts 0 on the start-refresh key. MaterialSubscribeFragment ignores this value because it
     * reloads only on 111.
     */
    private void refreshList() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    /**
     * Calls abort() on the app bar's behavior when it is an AppBarLayoutBehavior. It then tells
     * the list to scroll to the top, expands the header at once without animation and starts an
     * automatic refresh.
     */
    private void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior != null) {
                if (behavior instanceof AppBarLayoutBehavior) {
                    ((AppBarLayoutBehavior) behavior).abort();
                }
            }
        }
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        appBarLayout.setExpanded(true, false);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void bindEvent() {
        int screenWidth = ScreenUtils.getScreenWidth(AppUtils.getContext());
        viewPageAdapter = new AZPagerNewAdapter2();
        // The transformer offset is 63% of the screen width. For example, a 1080 px screen gives
        // 1080 - 399.6 = 680.4, which is truncated to 680.
        viewPagerMatch.setPageTransformer(true, new ScrollOffsetTransformer((int) (screenWidth - (screenWidth * 0.37f))));
        // The first rotation happens 5 seconds after binding; each run then schedules the next
        // one.
        viewPagerMatch.postDelayed(runnable, 5000);
        viewPagerMatch.setOffscreenPageLimit(3);
        viewPagerMatch.setAdapter(viewPageAdapter);
        mPresenter.matchPushData.observe(this, new Observer<LiveDataResult<List<MatchItemWholeBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchItemWholeBean>> listLiveDataResult) {
                // On success with data, the list is replaced and the adapter is set again so
                // ViewPager rebuilds its pages. A failure or null data hides the carousel.
                if (listLiveDataResult.isSuccess() && listLiveDataResult.getData() != null){
                    viewPagerMatch.setVisibility(View.VISIBLE);
                    viewPageAdapter.setList(listLiveDataResult.getData());
                    viewPagerMatch.setAdapter(viewPageAdapter);
                }else{
                    viewPagerMatch.setVisibility(View.GONE);
                }
            }
        });
        // A finished list refresh stops the pull-to-refresh indicator.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                smartRefreshLayout.finishRefresh();
            }
        });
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
        //基本信息
        ivDailyPlan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // item is null until a banner has loaded.
                BannerClickManager.onBannerClick(getActivity(), item);
            }
        });
        mPresenter.bannerData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                // Only a successful non-empty result replaces item, so a failed load keeps the
                // previous banner.
                if (listLiveDataResult.isSuccess()) {
                    if (!listLiveDataResult.getData().isEmpty()) {
                        item = listLiveDataResult.getData().get(0);
                    }
                }
            }
        });

        //热门订阅
        ivHotSubscription.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A user who is not logged in goes to the login route instead of the page.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
                    return;
                }
                // Debug builds use a host built from StringChartConstant.DOMAIN and release builds
                // use a fixed host; the page path and query are the same for both.
                String webUrl = !DebugUtils.isDebug()
                        ? "https://h5.sports.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057"
                        : "https://" + StringChartConstant.DOMAIN + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                WebActivity.start(mContext, webUrl, "key_dynaic_web_title", true, 0, "");
            }
        });
        tabLayout.setTabClickListener(new MaterialHomeTab.OnTabClickListener() {
            @Override
            public void onTabSelected(int position) {
                String title = titles.get(position);
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                // Each tab sets the filter widget's mode and requests its sport's filter only if
                // that view has not loaded one yet. The list is then refreshed for either tab.
                if (position == 0) {
                    filterView.setBasket(false);
                    if (footballView != null) {
                        if (!footballView.isFilterLoaded()) {
                            mPresenter.getFootballFilter();
                        }
                    }
                }
                if (position == 1) {
                    filterView.setBasket(true);
                    if (basketBallView != null) {
                        if (!basketBallView.isFilterLoaded()) {
                            mPresenter.getBasketballFilter();
                        }
                    }
                }
                refreshList();
            }

            @Override
            public void onTabReselected(int position, boolean isSelectedBefore) {
                // Reselecting the tab that was already selected collapses the header with
                // animation and stops any refresh indicator.
                if (isSelectedBefore) {
                    appBarLayout.setExpanded(false, true);
                    smartRefreshLayout.finishRefresh();

                }
            }
        });
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recent-edit screen with publish set to false.
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(false);
                MineRecentEditActivity.start(getActivity(), params);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Records the header state. The tab bar's parent gets the transparent color in
                // every state.
                mState = state;
                if (state == State.EXPANDED) {
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));

                } else {//中间状态
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));

                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
            }
        });

        // Successful filter data goes to the matching sport view as its sub-filter options;
        // failures leave the view unchanged.
        mPresenter.footballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> liveDataResult) {
                if (liveDataResult.isSuccess()) {
                    MaterialFilterGroup list = liveDataResult.getData();
                    if (footballView != null) {
                        footballView.setSubFilter(list);
                    }
                }
            }
        });
        mPresenter.basketballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> liveDataResult) {
                if (liveDataResult.isSuccess()) {
                    MaterialFilterGroup list = liveDataResult.getData();
                    if (basketBallView != null) {
                        basketBallView.setSubFilter(list);
                    }
                }
            }
        });

        //登录事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            initData();
        });

        // This observer keeps its own state. Events that arrive within 500 ms of its creation are
        // ignored. The first later event sets scrollEnabled for good, so that event and every one
        // after it call scrollToTop. For example, an event at 300 ms does nothing, while one at
        // 800 ms scrolls.
        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {

            private boolean scrollEnabled;
            private long createdTime = System.currentTimeMillis();
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!scrollEnabled) {
                    if (System.currentTimeMillis() - createdTime > 500) {
                        scrollEnabled = true;
                    }
                }
                //自己的滚动到头部
                if (scrollEnabled) {
                    scrollToTop();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x2;
    }

    /**
     * Tab 0 adds the football selections with sport type "1" and tab 1 adds the basketball
     * selections with "2". Any other position returns the filter widget's selection unchanged. An
     * exception is logged and returns whatever filter held by then, which is null if it came
     * before the selection was read.
     */
    public SelectorFilter getSelectFilter() {
        SelectorFilter filter = null;
        try {
            int position = tabLayout.getCurrentItem();
            filter = filterView.getCurrentSelect();
            if (position == 0) {
                filter.setFilters(footballView.getCurrentSelects());
                filter.setSportType("1");
            } else if (position == 1) {
                filter.setFilters(basketBallView.getCurrentSelects());
                filter.setSportType("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Shows page loading, requests the banner, pushed matches and both sport filters, and asks the
     * list to reload. Login success and pull-to-refresh also come here.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.loadBanner();
        mPresenter.getPushMatch();
        mPresenter.getFootballFilter();
        mPresenter.getBasketballFilter();
        refreshList();
    }

    @Override
    protected void initVM() {
        // The view model is obtained and given this fragment before any of its LiveData is
        // observed in bindEvent.
        mPresenter = getViewModel(MaterialHomeVM.class);
        mPresenter.init(this);
    }

    private void findViews() {
        viewPagerMatch = findViewById(R.id.lex);
        ivHotSubscription = findViewById(R.id.lew);
        ivDailyPlan = findViewById(R.id.lek);
        smartRefreshLayout = findViewById(R.id.l7);
        appBarLayout = findViewById(R.id.kd6);
        tabLayout = findViewById(R.id.le3);
        viewPager = findViewById(R.id.lq);
        layoutMore = findViewById(R.id.lea);//更多
    }

    @Override
    protected void initView() {
        // Filter and sport views are built in code and must be initialised before use. Tab labels
        // and titles are added in the same order so positions line up. The offscreen limit equals
        // the page count, so every page stays alive.
        statusHeight = getStatusHeight();
        findViews();
        filterView = new CommonFilterView(getActivity());
        footballView = new MaterialAllView(getActivity());
        basketBallView = new MaterialBasketballView(getActivity());
        footballView.init();

        basketBallView.init();
        filterView.init();
        tabLayout.setItems(getString(R.string.m1), getString(R.string.mp));
        titles.add(getString(R.string.m1));
        titles.add(getString(R.string.mp));
        tabLayout.setCurrentItem(0);
        tabLayout.updateTabs();
        fragments.addAll(getFragments());
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel runnable so it no longer posts to the pager after the view is
        // destroyed.
        if (viewPagerMatch != null) {
            viewPagerMatch.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    protected void onRefreshData() {
        // A pull refresh during load-more is only closed, not run; otherwise everything reloads.
        if (isLoadingMore) {
            smartRefreshLayout.finishRefresh();
        } else {
            initData();
        }
    }
}
