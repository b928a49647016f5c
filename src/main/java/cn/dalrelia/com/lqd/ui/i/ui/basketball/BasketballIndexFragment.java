/*
 * Builds the basketball score screen's tab set: one fixed first tab, then up to four tabs switched
 * on by MatchBasketballConfig. It also ties the shared BasketballDataManager to this fragment's
 * lifecycle.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;

import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.config.match.MatchBasketballConfig;
import cn.dalrelia.com.lqd.component.manager.ScoreAnimationHelper;
import cn.dalrelia.com.lqd.ui.i.ui.BaseIndexFragment;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.match.manager.BasketballDataManager;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;

import java.util.ArrayList;
import java.util.List;

public class BasketballIndexFragment extends BaseIndexFragment {


    public static BasketballIndexFragment newInstance() {
        BasketballIndexFragment fragment = new BasketballIndexFragment();
        return fragment;
    }

    @Override
    public List<BaseScoreListFragment> getFragments() {
        // getTitles checks the same flags in the same order, so title i labels fragment i. Any
        // change here needs the matching change there.
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        // This tab is added unconditionally, so the list always has at least one entry.
        fragments.add(AllBasketballFragment.newInstance(5));
        if(MatchBasketballConfig.isGoingTabEnabled()) {
            fragments.add(GoingBasketballFragment.newInstance(1));
        }
        if(MatchBasketballConfig.isScheduleTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(2));
        }
        if(MatchBasketballConfig.isResultTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(3));
        }
        if(MatchBasketballConfig.isFullTabEnabled()) {
            fragments.add(AllBasketballFragment.newInstance(0));
        }
        return fragments;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("热门");
        if(MatchBasketballConfig.isGoingTabEnabled()) {
            titles.add("即时");
        }
        if(MatchBasketballConfig.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if(MatchBasketballConfig.isResultTabEnabled()) {
            titles.add("赛果");
        }
        if(MatchBasketballConfig.isFullTabEnabled()) {
            titles.add("完整");
        }
        return titles;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getBasketballTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new helper bound to the current activity replaces whatever the shared manager held.
        // BasketballNotHotIndexFragment does the same in its own onCreate.
        ScoreAnimationHelper helper = new ScoreAnimationHelper(getActivity());
        BasketballDataManager.getInstance().setScoreAnimationHelper(helper);
        BasketballDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the manager's onCreate above. getInstance returns one shared manager, so this
        // teardown acts on it for every user.
        BasketballDataManager.getInstance().onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getSportType() {
        return 2;
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchBasketballConfig.isShowSettingBtn();
    }
}
