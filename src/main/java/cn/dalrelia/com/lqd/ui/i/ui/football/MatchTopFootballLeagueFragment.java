/*
 * Shows football score lists in a ViewPager, with a sliding tab strip over its pages and a
 * four-column grid for choosing among the football league tabs from ScoreTabUtil. initData creates
 * the hot index fragment, plus the no-hot index fragment only when league tabs exist, then
 * changeSelectTab fills the pager from whichever index fragment matches selectIndexTab. Choosing a
 * grid item stores its position in selectIndexTab, hides the grid and rebuilds the pager.
 * Selecting a page writes sport type, status, date and index into the CurrMatchBean shared through
 * MatchHomeDataManager, then refreshes that page; the filter button later passes that bean on to
 * the filter screen.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.utils.ListUtil;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ScoreManager;
import cn.dalrelia.com.lqd.ui.i.ui.BaseIndexFragment;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.i.ui.anima.ScoreAnimationHelperFoot;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.filter.SBasketBSActivity;
import cn.dalrelia.com.lqd.ui.match.filter.adapter.MatcherFilterAdapter;
import cn.dalrelia.com.lqd.ui.match.manager.CurrMatchBean;
import cn.dalrelia.com.lqd.ui.match.manager.FootballDataManager;
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;
import cn.dalrelia.com.lqd2.widget.GridSpaceItemDecoration;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.utils.DpUtil;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MatchTopFootballLeagueFragment extends BaseFragment {
    /**
     * Index into getTitlesLeague() and the grid adapter; 0 makes every lookup use
     * footballIndexFragment's pages, any other value uses ballIndexNoHotFragment's pages.
     */
    private int selectIndexTab = 0;
    /**
     * Holds only footballIndexFragment, added in initData, so position 0 here is always the hot
     * index fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout sTabLayoutLeague;
    private TextView chooseTab;
    private ViewPager vpMatchContainer;
    private RecyclerView rv_sub_tab2;
    private FrameLayout rv_sub_tab2_fl;
    private MatcherFilterAdapter matcherFilterAdapter;
    private ImageView ivMatchFilter;
    private View sub_tab_bg;

    private FootballIndexFragment footballIndexFragment;
    /**
     * Left null when the league list is empty, so any path that reads it with selectIndexTab above
     * 0 depends on that list having had items in initData.
     */
    private FootBallIndexNoHotFragment ballIndexNoHotFragment;
    /**
     * Kept as a field so changeSelectTab can call onPageSelected(0) itself after swapping the
     * adapter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public static MatchTopFootballLeagueFragment newInstance() {
        return new MatchTopFootballLeagueFragment();
    }

    //联赛tab
    private void setLeagueTab() {
        // With no league tabs the strip is hidden and no tab listener is set.
        if (ListUtil.isEmpty(getTitlesLeague())) {
            sTabLayoutLeague.setVisibility(View.GONE);
            sTabLayoutLeague.getDrawingCache();
        } else {
            sTabLayoutLeague.setVisibility(View.VISIBLE);
            sTabLayoutLeague.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    //切换逻辑处理
                    if (position == 0) {
                        showWithHotFragment();
                        Fragment fragment = ListUtil.getItem(fragments, 0);
                        if (fragment != null && fragment instanceof BaseIndexFragment) {
                            ((BaseIndexFragment) fragment).notifyByTabChangeToIvMatchFilter();
                        }

                    } else {
                        LiveEventBus.get("key_hide_filter_button").post(false);
                        // Any other tab publishes its league bean through the football LiveData,
                        // then moves to page 1 and refreshes the no-hot fragment's current list.
                        ScoreLeagueTabBean bean = getTitlesLeague().get(position);
                        ScoreTabUtil.INSTANCE.getFootballLiveData().setValue(bean);
                        showNoHotFragment();
                        Fragment curFragment = ballIndexNoHotFragment.getCurFragment();
                        if (curFragment != null && curFragment instanceof BaseScoreListFragment) {
                            ((BaseScoreListFragment) curFragment).refreshData(RefreshType.TAB_LOADING);
                            ballIndexNoHotFragment.notifyByTabChangeToIvMatchFilter();
                        }
                    }
                    LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    private void showNoHotFragment() {
        // Guarded by child count so page 1 is only requested once the pager has laid out pages.
        if (vpMatchContainer.getChildCount() > 0) {
            vpMatchContainer.setCurrentItem(1);
        }
    }

    private void showWithHotFragment() {
        vpMatchContainer.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_top_football_league;
    }

    @Override
    protected void initView() {
        sTabLayoutLeague = getView().findViewById(R.id.stl_league);
        vpMatchContainer = getView().findViewById(R.id.vp_match_container);
        rv_sub_tab2 = getView().findViewById(R.id.rv_sub_tab2);
        rv_sub_tab2_fl = getView().findViewById(R.id.rv_sub_tab2_fl);
        // Four columns, matching the span count given to GridSpaceItemDecoration below with 16dp
        // spacing each way.
        rv_sub_tab2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        matcherFilterAdapter = new MatcherFilterAdapter(R.layout.item_matcher_filter);
        rv_sub_tab2.setAdapter(matcherFilterAdapter);
        // The grid gets the same list that getTitlesLeague returns, so a grid position is also an
        // index into that list and becomes selectIndexTab on click.
        matcherFilterAdapter.setNewData(getTitlesLeague());
        chooseTab = getView().findViewById(R.id.tv_choose_tab);
        sTabLayoutLeague.setSnapOnTabClick(true);
        rv_sub_tab2.addItemDecoration(new GridSpaceItemDecoration(4, DpUtil.dp2px(16), DpUtil.dp2px(16)));

        sub_tab_bg = getView().findViewById(R.id.sub_tab_bg);
        ivMatchFilter = findView(R.id.iv_match_filter);

    }

    private List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getFootballTab();
    }

    private void changeSelectTab() {
        if (ListUtil.isEmpty(getTitlesLeague())) {
            sTabLayoutLeague.setVisibility(View.GONE);
            sTabLayoutLeague.getDrawingCache();
            // Without league tabs the hot index fragment's pages go straight into the pager;
            // selectIndexTab stays 0 because the grid has no items to pick, so loadData(0) reads
            // the hot list.
            vpMatchContainer.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), new ArrayList<Fragment>(footballIndexFragment.getFragments())));
            vpMatchContainer.setOffscreenPageLimit(footballIndexFragment.getFragments().size());
            loadData(0);
        } else {
            sTabLayoutLeague.setVisibility(View.VISIBLE);
            List<Fragment> mFragments = new ArrayList<>();
            List<String> mTitles = new ArrayList<>();
            BaseIndexFragment curFragment;
            // Chooses which index fragment supplies the pages and the strip titles.
            if (selectIndexTab == 0) {
                curFragment = footballIndexFragment;
            } else {
                curFragment = ballIndexNoHotFragment;
            }

            for (Fragment fragment : curFragment.getFragments()) {
                mFragments.add(fragment);
            }
            mTitles.addAll(curFragment.getTitles());

            // selectIndexTab must be below the list size; the chosen league bean is published so
            // the football pages can read it.
            ScoreLeagueTabBean bean = getTitlesLeague().get(selectIndexTab);
            ScoreTabUtil.INSTANCE.getFootballLiveData().setValue(bean);

            CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), mFragments);
            vpMatchContainer.setAdapter(commonFragmentStateAdapter);
            // Binds the strip to the new adapter with the index fragment's titles, then resets it
            // to the first tab.
            sTabLayoutLeague.setViewPager(vpMatchContainer, mTitles);
            sTabLayoutLeague.setCurrentTab(0);
            // A zero delay still defers notifyDataSetChanged to a later pass of the main thread's
            // message queue, after the current work finishes.
            sTabLayoutLeague.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sTabLayoutLeague.notifyDataSetChanged();
                }
            }, 0);
            // Keeps every page alive, e.g. five pages gives a limit of five.
            vpMatchContainer.setOffscreenPageLimit(mFragments.size());
            curFragment.notifyByTabChangeToIvMatchFilter();
            // A freshly set adapter starts on page 0 without reporting a page change, so the first
            // page's state is applied and it is refreshed here directly.
            if (pageChangeListener != null && !mFragments.isEmpty()) {
                pageChangeListener.onPageSelected(0);
            } else {
                // Without the listener only the refresh runs; MatchHomeDataManager keeps its
                // previous sport type, status and date.
                loadData(0);
            }
        }
    }

    /**
     * Separator handed to StringUtils.join when building the tab label.
     */
    String tabLink = "-";
    /**
     * Builds the label parts "足球", then the current strip title when the strip is visible, then
     * the grid's selected title; returns "" before initView has bound the strip.
     */
    public String getTabText() {
        List<String> strings = new ArrayList<>();
        strings.add("足球");
        if (sTabLayoutLeague == null) {
            return "";
        }
        if (sTabLayoutLeague.getVisibility() == View.VISIBLE) {
            int currentTab = sTabLayoutLeague.getCurrentTab();
            strings.add(sTabLayoutLeague.getTitleView(currentTab).getText().toString());
            vpMatchContainer.getCurrentItem();
            strings.add(matcherFilterAdapter.getSelectTitle());
            return StringUtils.join(tabLink, strings);
        } else {
            vpMatchContainer.getCurrentItem();
            strings.add(matcherFilterAdapter.getSelectTitle());
            return StringUtils.join(tabLink, strings);
        }

    }

    @Override
    protected void initData() {
        footballIndexFragment = FootballIndexFragment.newInstance();
        fragments.add(footballIndexFragment);
        if (!ListUtil.isEmpty(getTitlesLeague())) {
            ballIndexNoHotFragment = FootBallIndexNoHotFragment.newInstance();
        }
        changeSelectTab();
    }

    @Override
    protected void bindEvent() {
        ivMatchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
                // The filter screen gets the sport type, status and date last written by
                // onPageSelected, plus the label from getTabText.
                SBasketBSActivity.startToMatchFilter(getActivity(), currMatchBean.sportType, currMatchBean.sportStatus, currMatchBean.matchDate, getTabText());
            }
        });
        sub_tab_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed background closes the league grid.
                showSecondTab(false);
            }
        });
        matcherFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is stored before showSecondTab runs, so the chooser text is
                // read after setSelectIndex and shows the new league; changeSelectTab then
                // rebuilds the pager for it.
                selectIndexTab = position;
                matcherFilterAdapter.setSelectIndex(selectIndexTab);
                MatchTopFootballLeagueFragment.this.showSecondTab(false);
                changeSelectTab();
            }
        });
        chooseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //tab2选择列表
                matcherFilterAdapter.setSelectIndex(selectIndexTab);
                // Toggles the grid: opens it when hidden, closes it when shown.
                showSecondTab(rv_sub_tab2_fl.getVisibility() != View.VISIBLE);
            }
        });

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment;
                BaseScoreListFragment baseScoreListFragment;
                if (selectIndexTab == 0) {
                    // Looks up the page by position in the same index fragment changeSelectTab
                    // used for the adapter.
                    fragment = ListUtil.getItem(footballIndexFragment.getFragments(), position);
                } else {
                    fragment = ListUtil.getItem(ballIndexNoHotFragment.getFragments(), position);
                }
                // Every page in both index fragments must be a BaseScoreListFragment and the
                // position must exist, since the result is cast and used without a check.
                baseScoreListFragment = (BaseScoreListFragment) fragment;
                String currentDate = baseScoreListFragment.getCurrentDate();
                CurrMatchBean currMatchBean = MatchHomeDataManager.getInstance().getCurrMatchBean();
                currMatchBean.currIndex = baseScoreListFragment.index;
                MatchHomeDataManager.getInstance().setSportType(baseScoreListFragment.getSportType());
                //按页面位置设置比赛状态
                if (baseScoreListFragment.getSportType() == 1 || baseScoreListFragment.getSportType() == 2) {
                    if (selectIndexTab == 0) {
                        if (position == 4) {
                            MatchHomeDataManager.getInstance().setSportStatus(0);
                        } else if (position == 1) {
                            MatchHomeDataManager.getInstance().setSportStatus(2);
                        } else if (position == 2) {
                            MatchHomeDataManager.getInstance().setSportStatus(1);
                        } else if (position == 3) {
                            MatchHomeDataManager.getInstance().setSportStatus(3);
                        } else if (position == 0) {
                            MatchHomeDataManager.getInstance().setSportStatus(5);
                        }
                    } else {
                        if (position == 3) {
                            MatchHomeDataManager.getInstance().setSportStatus(0);
                        } else if (position == 0) {
                            MatchHomeDataManager.getInstance().setSportStatus(2);
                        } else if (position == 1) {
                            MatchHomeDataManager.getInstance().setSportStatus(1);
                        } else if (position == 2) {
                            MatchHomeDataManager.getInstance().setSportStatus(3);
                        }
                    }

                }
                // The date comes from the selected page, so switching pages also switches the date
                // used by the filter screen.
                MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                loadData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // ViewPager.setOnPageChangeListener keeps a single listener, replacing any one set before.
        vpMatchContainer.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Refreshes the page at this position in the active index fragment, only when the lookup gives
     * a BaseScoreListFragment.
     */
    private void loadData(int position) {
        Fragment fragment;
        if (selectIndexTab == 0) {
            fragment = ListUtil.getItem(footballIndexFragment.getFragments(), position);
        } else {
            fragment = ListUtil.getItem(ballIndexNoHotFragment.getFragments(), position);
        }

        if (fragment != null && fragment instanceof BaseScoreListFragment) {
            ((BaseScoreListFragment) fragment).refreshData(RefreshType.TAB_LOADING);
        }
    }

    /**
     * The arrow points up while the grid is open and down when closed; the chooser text is reread
     * from the adapter on every call, so it follows setSelectIndex.
     */
    private void showSecondTab(boolean show) {
        Drawable drawable;
        if (show) {
            drawable = getResources().getDrawable(R.drawable.ic_arrow_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
        }
        chooseTab.setText(matcherFilterAdapter.getSelectTitle());
        chooseTab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        rv_sub_tab2_fl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isCurLeagueTab() {
        // True only when the strip is visible and a league other than the first grid entry is
        // selected.
        return sTabLayoutLeague != null && sTabLayoutLeague.getVisibility() == View.VISIBLE && selectIndexTab > 0;
    }

    private void checkLeagueGuide() {
        // The stored flag defaults to true, so the guide appears only when the key holds false;
        // writing true right away limits it to one showing.
        boolean removeMore = AndroidSpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);
        if (!removeMore) {
            AndroidSpUtils.putBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);
            NewbieGuide.with(getActivity())
                    .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // The second guide starts when the first one is removed and highlights
                            // the hot index fragment's tab view; it is skipped when that view is
                            // null.
                            View tabView = getFirstFragmentTabView(); //第二个遮罩
                            if (tabView == null) {
                                return;
                            }
                            NewbieGuide.with(getActivity())
                                    .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                                    .alwaysShow(true)
                                    .addGuidePage(GuidePage.newInstance().addHighLight(tabView, new RelativeGuide(R.layout.guide_first_fragment_tab, Gravity.BOTTOM, 30)))
                                    .show();
                        }
                    })
                    .addGuidePage(GuidePage.newInstance().addHighLight(sTabLayoutLeague, new RelativeGuide(R.layout.guide_league_tab, Gravity.BOTTOM, 30)))
                    .show();

        }
    }

    private View getFirstFragmentTabView() {
        // Index 0 of fragments is footballIndexFragment, so this is its tab view.
        Fragment fragment = ListUtil.getItem(fragments, 0);
        if (fragment instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) fragment).getTabView();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One animation helper is shared by ScoreManager and FootballDataManager.
        ScoreAnimationHelperFoot animationHelper = new ScoreAnimationHelperFoot(getActivity());
        ScoreManager.setScore(animationHelper);
        FootballDataManager.getInstance().setScoreAnimationHelper(animationHelper);
        // Paired with FootballDataManager.onDestroy in this fragment's onDestroy.
        FootballDataManager.getInstance().onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the stored flag lets the guide show at most once per false
        // value.
        checkLeagueGuide();
        // Hands the tab strip to VibratorManager each time the fragment resumes.
        VibratorManager.INSTANCE.attach(sTabLayoutLeague);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the data manager's lifecycle started in onCreate.
        FootballDataManager.getInstance().onDestroy();
    }
}
