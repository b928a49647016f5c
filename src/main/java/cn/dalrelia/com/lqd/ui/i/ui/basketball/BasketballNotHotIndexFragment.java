/*
 * Builds a basketball tab set without the leading hot tab, passes true to each child factory and
 * reports itself as a league tab. Like BasketballIndexFragment, it installs a ScoreAnimationHelper
 * in the shared BasketballDataManager on create and tears the manager down on destroy.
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

public class BasketballNotHotIndexFragment extends BaseIndexFragment {


    public static BasketballNotHotIndexFragment newInstance() {
        BasketballNotHotIndexFragment fragment = new BasketballNotHotIndexFragment();
        return fragment;
    }

    @Override
    public List<BaseScoreListFragment> getFragments() {
        // No tab is added unconditionally here, so with every MatchBasketballConfig flag off both
        // this list and the titles list are empty.
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        if(MatchBasketballConfig.isGoingTabEnabled()) {
            fragments.add(GoingBasketballFragment.newInstance(1, true));
        }
        if(MatchBasketballConfig.isScheduleTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(2, true));
        }
        if(MatchBasketballConfig.isResultTabEnabled()) {
            fragments.add(OtherBasketballFragment.newInstance(3, true));
        }
        if(MatchBasketballConfig.isFullTabEnabled()) {
            fragments.add(AllBasketballFragment.newInstance(0, true));
        }
        return fragments;
    }

    @Override
    public List<String> getTitles() {
        // Uses the same flags in the same order as getFragments, which keeps each title at the
        // index of its fragment.
        List<String> titles = new ArrayList<>();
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

        // Replaces the shared manager's helper with one bound to this activity, so the index
        // fragment created last wins.
        ScoreAnimationHelper helper = new ScoreAnimationHelper(getActivity());
        BasketballDataManager.getInstance().setScoreAnimationHelper(helper);
        BasketballDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasketballDataManager.getInstance().onDestroy();
    }

    @Override
    protected int getSportType() {
        return 2;
    }

    /**
     * Marks this index as the league-tab variant.
     */
    @Override
    public boolean isLeagueTab() {
        return true;
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchBasketballConfig.isShowSettingBtn();
    }
}
